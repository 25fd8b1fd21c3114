/*
 * Reads a video at a path and returns one frame from it as a Bitmap, or null when opening or
 * decoding fails.
 */
package com.calvilio.android.comm.ui.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * @description 视频工具类
 */
public class VideoUtils {

    private VideoUtils() {
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频路径
     * @return Bitmap对象，失败时返回 null
     */
    public static Bitmap getVideoThumb(String videoPath) {
        MediaMetadataRetriever media = null;
        try {
            media = new MediaMetadataRetriever();

            //构造实现音频和视频媒体文件的检索获取帧以及元数据
            media.setDataSource(videoPath, new HashMap<>(1));
            //获取视频截图
            Bitmap frameAtTime = media.getFrameAtTime();
            media.release();
            // getFrameAtTime with no time argument picks a frame the retriever chooses, and may
            // itself return null.
            return frameAtTime;
        } catch (Exception e) {
            // The retriever is released on failure too.
            try {
                if (media != null) {
                    media.release();
                }
            } catch (Exception ignored) {
            }
            // Any failure, including a bad path, gives null rather than an exception.
            return null;
        }
    }

}

/*
 * Wraps two upload paths: an HTTP request that asks the server for image upload info, and a video
 * upload through the Aliyun VOD client. The video path builds a client, registers callbacks,
 * queues one file and starts it. The UploadParam's upload auth and address are attached only when
 * the client reports that the upload has started. Outcomes go to the same HttpCallback used for
 * ordinary requests, with a null Call.
 */
package com.calvilio.st.comm.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.dto.ErrorDTO;
import com.calvilio.st.comm.aliyun.dto.ImageAuthDTO;
import com.calvilio.st.comm.aliyun.param.ImageAuthParam;
import com.calvilio.st.comm.aliyun.param.UploadParam;

import java.io.IOException;

import okhttp3.Call;

/**
 * 上传视频和图片
 */

public class UploadApi {

    /**
     * The private constructor keeps this static-only helper from being instantiated.
     */
    private UploadApi() {

    }

    /**
     * 获取图片的上传信息
     */
    public static Call getImageUploadUrl(String imageType, HttpCallback callback) {
        // Posts the image type as the request body and passes ImageAuthDTO as the response type
        // for the callback; the returned Call can be used to cancel the request.
        return HttpUtils.post(HttpConfig.getServerBaseUrl() + "/api/aliyun/vod/upload-info/image",
                new ImageAuthParam(imageType),
                callback, ImageAuthDTO.class);
    }

    /**
     * 上传视频
     */
    public static VODUploadClientImpl upload(Context context, final UploadParam uploadParam, final HttpCallback httpCallback) {
        final VODUploadClientImpl uploader = new VODUploadClientImpl(context);
        // Turns off the OSS SDK's logging before the client is used.
        OSSLog.disableLog();
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                // Success is reported as a synthetic 200 response with no data and an OK error
                // code, so callers can handle it like a normal response.
                HttpResponse response = new HttpResponse();
                response.setStatus(200);
                response.setData(null);
                response.setError(new ErrorDTO(ErrorCode.CODE_OK, ErrorCode.getDescription(ErrorCode.CODE_OK)));

                // If the callback's own onResponse throws IOException, the failure path runs
                // instead, with a new exception that has no message.
                try {
                    httpCallback.onResponse(null, response);
                } catch (IOException e) {
                    httpCallback.onFailure(null, new IOException());
                }
            }

            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                // The SDK's failure code and message are dropped; the callback only receives an
                // empty IOException.
                httpCallback.onFailure(null, new IOException());
            }

            @Override
            public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
            }

            @Override
            public void onUploadTokenExpired() {
                httpCallback.onFailure(null, new IOException());
            }

            @Override
            public void onUploadRetry(String code, String message) {
            }

            @Override
            public void onUploadRetryResume() {
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                //上传开始时设置上传凭证和地址
                uploader.setUploadAuthAndAddress(uploadFileInfo,
                        uploadParam.getUploadAuth(),
                        uploadParam.getUploadAddress());
            }
        });
        uploader.addFile(uploadParam.getFilePath(), uploadParam.getVodInfo());
        uploader.start();
        return uploader;
    }
}

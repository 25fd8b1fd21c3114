/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which is not served here.
 * Only what XxmLoadingDialog calls: the asset is read and handed on as an entity; no animation
 * is decoded or rendered.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(@NonNull SVGAVideoEntity videoItem);

        void onError();
    }

    /**
     * Called with the audio files of an animation; the stand-in has none and never calls it.
     */
    public interface PlayCallback {
        void onPlay(@NonNull List<? extends File> file);
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * Reads the asset and calls onComplete with it, or onError when it cannot be read. Runs on the
     * calling thread.
     */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        byte[] data;
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            callback.onError();
            return;
        }
        callback.onComplete(new SVGAVideoEntity(data));
    }
}

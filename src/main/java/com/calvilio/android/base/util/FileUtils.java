/*
 * Helpers that move content between content URIs and the app's cache directory. createFileUri
 * turns a cache-relative path into a shareable content URI. The two copy methods read a URI
 * through the ContentResolver and write a new cache file named after the current time in
 * milliseconds. They return that file's path, or null on any failure.
 */
package com.calvilio.android.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private FileUtils() {
        // Do nothing
    }


    /**
     * The file itself is not created here. FileProvider throws IllegalArgumentException unless a
     * provider with authority packageName + ".provider" is declared and its paths cover the cache
     * directory.
     */
    public static Uri createFileUri(Context context, String uriPath) {
        final File fileCache = new File(context.getCacheDir(), uriPath);
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fileCache);
    }


    /**
     * Wrap uri with file, but not compress file.
     *
     * @param context {@link Context}
     * @param uri     {@link android.net.Uri}
     * @return the path of file in sandbox.
     */
    public static String createCopyAndReturnRealPath(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return null;
        }

        // The name is only the millisecond timestamp, so the copy has no extension and keeps none
        // of the source's name or type.
        String path = context.getCacheDir() + File.separator + System.currentTimeMillis();
        File file = new File(path);
        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            if (inputStream == null) {
                return null;
            }

            OutputStream outputStream = new FileOutputStream(file);
            int read;
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream, byte for
            // byte with no decoding.
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            return null;
        }

        return file.getAbsolutePath();
    }


    /**
     * Copy the bitmap and compress it.
     *
     * @param context {@link Context}
     * @param uri     {@link android.net.Uri}
     * @return the path of file in sandbox.
     */
    public static String copyAndCompress(Context context, Uri uri, int quality) {
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return null;
        }

        String path = context.getCacheDir() + File.separator + System.currentTimeMillis();
        FileOutputStream outputStream;
        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
            // Content that is not an image decodes to null.
            if (bmp == null) {
                return null;
            }
            outputStream = new FileOutputStream(path);
            // Re-encodes the image as JPEG whatever the source format was. quality is the 0 to 100
            // value Bitmap.compress expects, and a lower value gives a smaller, lossier file.
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            return null;
        }

        return path;
    }
}

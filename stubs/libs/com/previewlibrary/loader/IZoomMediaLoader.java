// Stand-in for the image preview library (com.previewlibrary), which is not served here:
// only what this app calls, written from its callers.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * The image loader the app registers with ZoomMediaLoader; the preview screen shows its images
 * through it.
 */
public interface IZoomMediaLoader {

    void displayImage(@NonNull Fragment context, @NonNull String path, @NonNull ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(@NonNull Fragment context, @NonNull String path, @NonNull ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(@NonNull Fragment context);

    void clearMemory(@NonNull Context c);
}

/*
 * Provides the image loader that the preview library calls, using Glide. It loads the given path
 * as a fit-centered bitmap into the preview ImageView, then hides the hosting activity's loading
 * view. It also forwards the library's stop and memory-clearing calls to Glide.
 */
package com.calvilio.st.biz.square.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.square.R;

class HomeworkImageLoader implements IZoomMediaLoader {
    @Override
    public void onStop(@NonNull Fragment context) {
        // Pauses Glide requests tied to this fragment.
        GlideApp.with(context).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        GlideApp.get(c).clearMemory();
    }

    @Override
    public void displayImage(@NonNull Fragment context, @NonNull String path, @NonNull ImageView imageView, MySimpleTarget simpleTarget) {
        // The bitmap is set directly on imageView from the custom target, instead of through
        // Glide's ImageView target.
        GlideApp.with(context)
                .asBitmap()
                .load(path)
                .apply(
                        new RequestOptions()
                                .fitCenter()
                )
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        try {
                            // A detached fragment has no activity, so the loading view is left
                            // alone. If the activity has no view with id loading, findViewById
                            // returns null, and the resulting exception is swallowed.
                            Activity activity = context.getActivity();
                            if (activity != null) {
                                activity.findViewById(R.id.loading).setVisibility(View.GONE);
                            }
                        } catch (Exception ignored) {

                        }

                    }

                    // Leaves the last bitmap on the image view when the request is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void displayGifImage(@NonNull Fragment context, @NonNull String path, @NonNull ImageView imageView, MySimpleTarget simpleTarget) {

    }
}

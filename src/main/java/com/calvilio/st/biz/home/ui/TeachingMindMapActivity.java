/*
 * Shows a mind-map page. Five image URLs from the launching intent fill a detail image, three
 * video thumbnails and a logo/QR view. A view model fetches a comma-separated string of video
 * URLs, and each thumbnail is then wired to open VideoActivity with its own URL. onCreate inflates
 * the binding before any view is touched. It then sets the back button, registers the observer and
 * only after that issues the request. Destroying the activity calls the view model's cancelAll.
 */
package com.calvilio.st.biz.home.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.home.databinding.BizHomeTeachingMindMapActivityBinding;
import com.calvilio.st.biz.home.viewmodel.TeachingMindMapViewModel;

import java.util.ArrayList;
import java.util.Optional;

public class TeachingMindMapActivity extends AppCompatActivity {

    private TeachingMindMapViewModel viewModel;

    private BizHomeTeachingMindMapActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizHomeTeachingMindMapActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(TeachingMindMapViewModel.class);

        // The extra may be absent, and then no image is loaded. Only indexes 1 to 5 are read;
        // index 0 is never used here. A shorter list throws at the first missing index inside the
        // try. For example, four entries start loads for 1, 2 and 3, then get(4) throws, the catch
        // swallows it, and the last two views get nothing. get(i) fails synchronously, so loads
        // already started still complete.
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("home_teaching_mind_map_images");
        if (imageUrls != null) {
            try {
                // A CustomTarget receives the decoded Bitmap and sets it on the view directly.
                // Glide.with(activity) ties each request to this activity's lifecycle.
                GlideApp.with(TeachingMindMapActivity.this)
                        .asBitmap()
                        .load(imageUrls.get(1))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.detailImage.setImageBitmap(resource);
                            }

                            // Left empty, so when Glide clears the target the view keeps showing
                            // the bitmap it last received.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                GlideApp.with(TeachingMindMapActivity.this)
                        .asBitmap()
                        .load(imageUrls.get(2))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.videoThumb0.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                GlideApp.with(TeachingMindMapActivity.this)
                        .asBitmap()
                        .load(imageUrls.get(3))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.videoThumb1.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                GlideApp.with(TeachingMindMapActivity.this)
                        .asBitmap()
                        .load(imageUrls.get(4))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.videoThumb2.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                GlideApp.with(TeachingMindMapActivity.this)
                        .asBitmap()
                        .load(imageUrls.get(5))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.logoAndQrCode.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } catch (Exception e) {

            }
        }

        initViewEventHandler();
        initViewModelObservers();
        requestInitialData();
    }

    void initViewModelObservers() {
        viewModel.getTeachingMindMapVideoRespResult().observe(this, result -> {
            // A result with any other code is dropped, and the thumbnails keep no click handler.
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                // A null URL string becomes "", which the isEmpty check then skips, so no handlers
                // are set.
                final String videoUrls = Optional.ofNullable(result.getVideoUrls())
                        .orElse("");
                if (!TextUtils.isEmpty(videoUrls)) {
                    // split keeps empty pieces in the middle but drops trailing ones. "a,,b" gives
                    // three entries with an empty second; "a,b," gives two. Pieces are passed on
                    // untrimmed.
                    String[] urls = videoUrls.split(",");
                    // Each index is read when its thumbnail is tapped, outside this try, so a
                    // thumbnail gets a tap handler only when the string holds its url; "a,b"
                    // leaves the third one without.
                    try {
                        binding.videoThumb0.setOnClickListener(view -> {
                            final Intent intent = new Intent(TeachingMindMapActivity.this, VideoActivity.class);
                            // The extra key must match the one VideoActivity reads, or the player
                            // screen receives no URL.
                            intent.putExtra("video_url", urls[0]);
                            startActivity(intent);
                        });
                        if (urls.length > 1) {
                            binding.videoThumb1.setOnClickListener(view -> {
                                final Intent intent = new Intent(TeachingMindMapActivity.this, VideoActivity.class);
                                intent.putExtra("video_url", urls[1]);
                                startActivity(intent);
                            });
                        }
                        if (urls.length > 2) {
                            binding.videoThumb2.setOnClickListener(view -> {
                                final Intent intent = new Intent(TeachingMindMapActivity.this, VideoActivity.class);
                                intent.putExtra("video_url", urls[2]);
                                startActivity(intent);
                            });
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    void initViewEventHandler() {
        // The on-screen back button goes through onBackPressed, so it behaves like the system back
        // key.
        binding.back.setOnClickListener(view -> onBackPressed());
    }

    void requestInitialData() {
        // The key string is passed to the view model unchanged. Its answer comes back only through
        // the observer registered just before this call.
        viewModel.getTeachingMindMapVideoUrls("home_teaching_mind_map_videos");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.cancelAll();
    }
}

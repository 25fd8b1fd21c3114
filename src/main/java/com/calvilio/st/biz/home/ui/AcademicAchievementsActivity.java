/*
 * Inflates the view binding, then, if the intent carries a URL, loads it as a bitmap through
 * GlideApp and sets the result on detailImage by hand; the back button leaves through
 * onBackPressed.
 */
package com.calvilio.st.biz.home.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.home.databinding.BizHomeAcademicAchievementsActivityBinding;

/**
 * Shows the academic achievements detail image whose URL HomeFragment passes under
 * "home_academic_achievements_detail_image_url". HomeFragment sends it only when that URL is
 * non-empty.
 */
public class AcademicAchievementsActivity extends AppCompatActivity {

    private BizHomeAcademicAchievementsActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Glide callback below reads this field, so it is set before any load starts.
        binding = BizHomeAcademicAchievementsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String detailImageUrl = getIntent().getStringExtra("home_academic_achievements_detail_image_url");
        // With no extra or an empty one, no load starts and detailImage keeps what the layout
        // gives it.
        if(detailImageUrl != null && !TextUtils.isEmpty(detailImageUrl)) {
            // with(this) ties the request to this activity's lifecycle.
            GlideApp.with(this).asBitmap().load(detailImageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    binding.detailImage.setImageBitmap(resource);
                }

                // Nothing happens on clear, so the last bitmap stays set on detailImage.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

        binding.back.setOnClickListener(v -> {
            onBackPressed();
        });
    }
}

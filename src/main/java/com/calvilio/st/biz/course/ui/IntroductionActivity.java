/*
 * Shows a course's landing image from the CourseVO passed as "course_vo" and, on enroll, opens the
 * payment screen with the course id. A missing or wrongly typed extra leaves the course null,
 * which the image and enroll paths both treat as absent.
 */
package com.calvilio.st.biz.course.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.course.databinding.BizCourseIntroductionActivityBinding;
import com.calvilio.st.comm.api.vo.CourseVO;

import java.util.Optional;

public class IntroductionActivity extends BaseActivity {
    private final String TAG = IntroductionActivity.class.getSimpleName();

    private CourseVO courseVO;
    private BizCourseIntroductionActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizCourseIntroductionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightStatusBar();
        getWindow().setStatusBarColor(Color.WHITE);
        try {
            // A failed cast is swallowed, leaving courseVO null for the Optional checks below.
            courseVO = (CourseVO) getIntent().getSerializableExtra("course_vo");
        }catch (ClassCastException e){

        }

        initViewEventHandler();
        initIntroductionImage();
    }

    void initViewEventHandler(){
        binding.introductionBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.enroll.setOnClickListener(v -> {
            Intent intent;
            try {
                // The payment activity is found by name at runtime, so this module needs no
                // compile-time link to it; if the class is missing the tap does nothing.
                intent = new Intent(this, Class.forName("com.calvilio.st.biz.shop.ui.PayActivity"));
                // The payment screen opens only when the course and its id are both present.
                Optional.ofNullable(courseVO)
                        .map(CourseVO::getId)
                        .ifPresent(id -> {
                            intent.putExtra("course_id", id);
                            startActivity(intent);
                        });
            } catch (ClassNotFoundException e) {

            }

        });
    }

    void initIntroductionImage() {
        // A null course or url becomes an empty string, which leads to the error toast.
        String imageUrl = Optional.ofNullable(courseVO)
                .map(CourseVO::getLandingPageUrl)
                .orElse("");
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideApp.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    binding.introductionImage.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            Toast.makeText(this, "错误", Toast.LENGTH_LONG).show();
        }
    }

}

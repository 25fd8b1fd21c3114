/*
 * Shows a single study-guide image. onCreate sets the layout, obtains HowToStudyViewModel,
 * registers the observer and the back handler, then requests the image by its key. The observer
 * loads the returned URL into the image view only when the code equals ErrorCode.CODE_OK.
 * onDestroy cancels any pending view-model work.
 */
package com.calvilio.st.biz.home.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.home.R;
import com.calvilio.st.biz.home.viewmodel.HowToStudyViewModel;

public class HowToStudyActivity extends BaseActivity {

    private HowToStudyViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.biz_home_how_to_use_activity);

        viewModel = new ViewModelProvider(this).get(HowToStudyViewModel.class);

        // The observer is registered before requestInitialData, so the response already has a
        // receiver.
        initViewModelObservers();
        initViewEventHandler();

        requestInitialData();
    }

    void initViewEventHandler() {
        ImageView backImageView = findViewById(R.id.back);
        backImageView.setOnClickListener(v -> {
            // The back arrow behaves the same as the system back button.
            onBackPressed();
        });
    }

    void initViewModelObservers() {
        // The activity is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.getHowToStudyRespResult().observe(this, result -> {
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                String studyImageUrl = result.getStudyImage();
                ImageView imageView = findViewById(R.id.how_to_study_image);

                // Glide is bound to this activity, so the load is tied to its lifecycle.
                GlideApp.with(this).asBitmap().load(studyImageUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        });
    }

    void requestInitialData() {
        viewModel.getImage("how_to_learn_image");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        viewModel.cancelAll();
    }
}

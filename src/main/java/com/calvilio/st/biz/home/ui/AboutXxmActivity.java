/*
 * Screen that shows one image. onCreate inflates the binding, attaches the LiveData observer,
 * wires the back button and then asks the view model for the image by key. The observer loads the
 * returned URL with Glide into the image view, and onDestroy calls the view model's cancelAll.
 */
package com.calvilio.st.biz.home.ui;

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
import com.calvilio.st.biz.home.databinding.BizHomeAboutXxmActivityBinding;
import com.calvilio.st.biz.home.viewmodel.AboutXxmViewModel;

/**
 * Shows the about image, fetched from the view model by the app material key
 * "home_about_xxm_image".
 */
public class AboutXxmActivity extends AppCompatActivity {

    private BizHomeAboutXxmActivityBinding binding;

    private AboutXxmViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BizHomeAboutXxmActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Scoped to this activity, so the same view model survives a configuration change.
        viewModel = new ViewModelProvider(this).get(AboutXxmViewModel.class);

        // Observers are attached before the request is sent.
        initViewModelObservers();
        // The back button acts like the system back key.
        binding.back.setOnClickListener(v -> {
            onBackPressed();
        });

        viewModel.getAboutXxmImage("home_about_xxm_image");
    }

    void initViewModelObservers() {
        viewModel.getAboutXxmImageRespResult().observe(this, result -> {
            // Any result other than CODE_OK with a non-empty URL leaves the image view unchanged,
            // and no error is shown.
            if (ErrorCode.CODE_OK.equals(result.getCode()) && !TextUtils.isEmpty(result.getImage())) {
                // Loaded as a Bitmap into a custom target rather than straight into the view;
                // GlideApp.with(this) ties the load to this activity's lifecycle.
                GlideApp.with(this).asBitmap().load(result.getImage()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.homeAboutXxmImage.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.cancelAll();
    }
}

/*
 * Confirms and submits a homework photo in two network steps driven by SubmitHomeworkViewModel.
 * The screen reads a SubmitHomeworkParam from the intent and previews its first image; tapping
 * submit shows a loading dialog and asks the view model to upload that image. When the upload
 * LiveData reports success, a new param holding the returned URL and the original lesson ID is
 * submitted. The submit LiveData then drives a final alert whose button goes back. loadingDialog
 * and alertDialog are shared by the click handler and both observers.
 */
package com.calvilio.st.biz.course.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.dialog.AlertDialog;
import com.calvilio.android.comm.ui.dialog.LoadingDialog;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.course.R;
import com.calvilio.st.biz.course.databinding.BizCourseConfirmSubmitActivityBinding;
import com.calvilio.st.biz.course.viewmodel.SubmitHomeworkViewModel;
import com.calvilio.st.comm.api.Param.homework.SubmitHomeworkParam;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

public class ConfirmSubmitActivity extends BaseActivity {
    private final String TAG = ConfirmSubmitActivity.class.getSimpleName();

    private BizCourseConfirmSubmitActivityBinding binding;
    private SubmitHomeworkViewModel submitHomeworkViewModel;
    private SubmitHomeworkParam homeworkParam;
    private LoadingDialog loadingDialog;
    private AlertDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizCourseConfirmSubmitActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightStatusBar();
        getWindow().setStatusBarColor(getColor(R.color.biz_course_color_background));
        initViewModel();
        initViewModelObserver();
        initViewEventHandler();
    }
    void initViewEventHandler() {
        binding.submitBack.setOnClickListener(__ -> {
            onBackPressed();
        });
        binding.submitHomeworkButton.setOnClickListener(__ -> {
            loadingDialog = new LoadingDialog.Builder()
                    .setText("上传中")
                    .setFragmentManager(getSupportFragmentManager())
                    .build();
            loadingDialog.show();
            // The upload gets the application context and homeworkParam as it was read from the
            // intent.
            submitHomeworkViewModel.uploadHomeworkImage(this.getApplicationContext(),homeworkParam);
        });
        try {
            // Any failure reading or casting the extra is swallowed, leaving homeworkParam null;
            // the preview then falls back to an empty URL and is skipped.
            homeworkParam = (SubmitHomeworkParam) getIntent().getSerializableExtra("homework_param");
        } catch (Exception e) {
        }
        // Each map step yields empty on a null result, so a missing param or image list gives ""
        // and no load. Otherwise only the first URL is shown.
        final String imageUrl = Optional.ofNullable(homeworkParam).map(param->param.getImagesArrayList()).map(imageUrls->imageUrls.get(0)).orElse("");
        if (!TextUtils.isEmpty(imageUrl)) {
            // Glide decodes the URL to a Bitmap and the target sets it on the preview.
            // onLoadCleared keeps no reference, so it has nothing to release.
            GlideApp.with(this).asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.uploadHomeworkImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

    }

    void initViewModel() {
        submitHomeworkViewModel = new ViewModelProvider(this).get(SubmitHomeworkViewModel.class);

    }

    void initViewModelObserver() {
        submitHomeworkViewModel.getUploadImageRespResult().observe(this, result -> {
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                // On upload success, a fresh param is built holding only the uploaded URL and the
                // lesson ID from the intent's param. An empty lesson ID stops here with a failure
                // alert instead of a submit.
                final SubmitHomeworkParam submitHomeworkParam = new SubmitHomeworkParam();
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(result.getUploadImageUrl());
                submitHomeworkParam.setImagesArrayList(imageUrls);
                submitHomeworkParam.setLessonId(homeworkParam.getLessonId());
                if (!TextUtils.isEmpty(submitHomeworkParam.getLessonId())) {
                    submitHomeworkViewModel.submitHomework(submitHomeworkParam);
                } else {
                    createFailAlertDialog();
                    alertDialog.show();
                }
            } else if (ErrorCode.TIMEOUT.equals(result.getCode())) {
                dismissLoadingDialog();
                Toast.makeText(this, "超时", Toast.LENGTH_SHORT).show();
            }
        });
        // On submit success the loading dialog is closed and a success alert is built; any other
        // code builds a failure alert. Both alerts go back on confirm, and tapping outside does
        // not cancel them.
        submitHomeworkViewModel.getSubmitHomeworkRespResult().observe(this, result -> {
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                loadingDialog.dismiss();
                alertDialog = new AlertDialog.Builder()
                        .setFragmentManager(getSupportFragmentManager())
                        .setMessage("上传成功")
                        .setPositiveText("确认")
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButtonOnClickListener(__ -> onBackPressed())
                        .build();
            } else {
                alertDialog = new AlertDialog.Builder()
                        .setFragmentManager(getSupportFragmentManager())
                        .setMessage("上传失败")
                        .setPositiveText("确认")
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButtonOnClickListener(__ -> onBackPressed())
                        .build();
            }
            alertDialog.show();
        });
    }

    void dismissLoadingDialog() {
        // loadingDialog is created only by the submit button, so it can still be null when this
        // runs.
        if (Objects.nonNull(loadingDialog)) {
            loadingDialog.dismiss();
        }
    }

    void createFailAlertDialog() {
        alertDialog = new AlertDialog.Builder()
                .setFragmentManager(getSupportFragmentManager())
                .setMessage("提交失败,请返回上一页重试")
                .setPositiveText("确认")
                .setCanceledOnTouchOutside(false)
                .setPositiveButtonOnClickListener(__ -> onBackPressed())
                .build();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

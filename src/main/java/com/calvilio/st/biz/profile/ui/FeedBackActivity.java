/*
 * Feedback form where the user writes text, attaches up to four compressed images and submits. On
 * submit the selected images are uploaded one after another: each successful upload result adds a
 * MaterialInfo and starts the next upload. Once every image has a URL, the feedback is sent with
 * the text and the collected list. imageArrayList pairs each image path with its thumbnail's tag,
 * and materialInfoArrayList gathers uploaded URLs and is rebuilt on every submit. The submit
 * button is disabled while a submission runs and re-enabled on each failure path, and a loading
 * dialog covers the uploads.
 */
package com.calvilio.st.biz.profile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.util.FileUtils;
import com.calvilio.android.base.util.ImmUtils;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.dialog.AlertDialog;
import com.calvilio.android.comm.ui.dialog.LoadingDialog;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.databinding.BizProfileFeedBackActivityBinding;
import com.calvilio.st.biz.profile.param.FeedbackParam;
import com.calvilio.st.biz.profile.viewmodel.FeedbackViewModel;
import com.calvilio.st.comm.aliyun.vo.UploadedImageVO;
import com.calvilio.st.comm.api.domain.MaterialInfo;

import java.util.ArrayList;
import java.util.Optional;
import java.util.UUID;

public class FeedBackActivity extends BaseActivity {

    private final String TAG = FeedBackActivity.class.getSimpleName();
    /**
     * Self reference used as the Context inside lambdas and anonymous classes.
     */
    private final FeedBackActivity feedBackActivity = this;
    private BizProfileFeedBackActivityBinding binding;
    private FeedbackViewModel viewModel;

    private InputMethodManager inputManager;

    /**
     * URLs of images uploaded during the current submit; its size doubles as the index of the next
     * image to upload.
     */
    private final ArrayList<MaterialInfo> materialInfoArrayList = new ArrayList<>();
    /**
     * Selected images as (compressed file path, thumbnail tag); list order is upload order.
     */
    private final ArrayList<Pair<String, Object>> imageArrayList = new ArrayList<>();

    private AlertDialog alertDialog;

    private LoadingDialog loadingDialog;

    private final int maxImageListLength = 4;

    /**
     * Right margin given to each new thumbnail, recomputed by setImageMarginEnd before every
     * insertion.
     */
    private int imageMarginEnd;
    /**
     * Thumbnail last long-pressed; dropPhoto removes this view.
     */
    private View longPressedImage;

    private final FeedbackParam feedbackParam = new FeedbackParam();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizProfileFeedBackActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightStatusBar();
        getWindow().setStatusBarColor(getColor(R.color.biz_profile_color_background));
        initViewModel();
        initViewModelObserver();
        initViewEventHandler();
        // Assigns alertDialog to the delete dialog used by showDialog; a successful submission
        // later replaces it with the success dialog.
        initDeleteDialog();
        initLoadingDialog();
    }

    void initViewEventHandler(){

        binding.back.setOnClickListener(v -> onBackPressed());

        binding.inputLimit.setText(String.format(getString(R.string.biz_profile_feedback_format), 0));
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so text made only of spaces counts as 0
                // and is stored as empty content.
                int inputLength = String.valueOf(s).trim().length();
                binding.inputLimit.setText(String.format(getString(R.string.biz_profile_feedback_format), inputLength));
                feedbackParam.setContent(String.valueOf(s).trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.inputContainer.setOnClickListener(v -> {
            binding.input.setFocusable(true);
            binding.input.setFocusableInTouchMode(true);
            binding.input.requestFocus();
            inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(binding.input, 0);
        });

        binding.rootView.setOnClickListener(v -> ImmUtils.hideSoftInputFromWindow(this));

        // Opens the system content picker limited to image types; the result arrives in
        // pickPictureActivityResultLauncher.
        binding.pickPhoto.setOnClickListener(v -> pickPictureActivityResultLauncher.launch("image/*"));

        binding.submitFeedback.setOnClickListener(v -> {
            binding.submitFeedback.setEnabled(false);
            // Cleared so a retry after a failed attempt uploads every image again instead of
            // keeping URLs from the earlier attempt.
            materialInfoArrayList.clear();

            // With images, the text is read later in the upload observer once all uploads finish.
            // The empty check is applied only in the no-image path, since with images the material
            // list is never empty anyway.
            if (imageArrayList.size() > 0){
                showLoadingDialog();
                uploadImages(0);
            }else {

                feedbackParam.setType("appStudent");
                String input = String.valueOf(binding.input.getText()).trim();
                feedbackParam.setContent(input);
                feedbackParam.setMaterialInfoArrayList(materialInfoArrayList);

                // Sent only when there is text; otherwise the button is re-enabled and the user is
                // prompted.
                if (!checkDataIsEmpty(feedbackParam)) {
                    showLoadingDialog();
                    viewModel.uploadFeedBack(feedbackParam);
                } else {
                    Toast.makeText(feedBackActivity, "请填写内容", Toast.LENGTH_SHORT).show();
                    binding.submitFeedback.setEnabled(true);
                }
            }
        });
    }

    void initViewModel(){
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
    }

    void initViewModelObserver(){
        // Drives the upload chain; any failure stops it, hides the loading dialog and re-enables
        // submit.
        viewModel.getUploadImageRespResult().observe(FeedBackActivity.this, result -> {
            if (ErrorCode.CODE_OK.equals(result.getCode())){

                UploadedImageVO uploadedImageVO = result.getUploadedImageVO();
                // An OK code without a URL is treated as a failure, because the feedback would
                // otherwise reference a missing image.
                if (uploadedImageVO == null || TextUtils.isEmpty(uploadedImageVO.getImageUrl())){
                    dismissLoadingDialog();
                    Toast.makeText(feedBackActivity, "错误", Toast.LENGTH_SHORT).show();
                    binding.submitFeedback.setEnabled(true);
                    return;
                }

                MaterialInfo materialInfo = new MaterialInfo();
                materialInfo.setType("image");
                materialInfo.setInfoType("path");
                materialInfo.setInfo(uploadedImageVO.getImageUrl());
                materialInfoArrayList.add(materialInfo);

                // Example with three images: after the first success the size is 1, so index 1
                // uploads next; after the third the size is 3, which equals the count, so the
                // feedback is sent.
                if (materialInfoArrayList.size() < imageArrayList.size()){
                    uploadImages(materialInfoArrayList.size());
                }else {
                    feedbackParam.setType("appStudent");
                    String input = String.valueOf(binding.input.getText()).trim();
                    feedbackParam.setContent(input);
                    feedbackParam.setMaterialInfoArrayList(materialInfoArrayList);
                    viewModel.uploadFeedBack(feedbackParam);
                }
            }else {
                dismissLoadingDialog();
                // A timeout code gets its own message; every other failure shows the generic one.
                Toast.makeText(feedBackActivity, ErrorCode.TIMEOUT.equals(result.getCode()) ? "超时" : "错误", Toast.LENGTH_SHORT).show();
                binding.submitFeedback.setEnabled(true);
            }
        });

        // Hides the loading dialog in both outcomes. On success the dialog's button leaves the
        // screen; on failure submit is re-enabled for another try.
        viewModel.getCommitFeedbackRespResult().observe(this, result -> {
            dismissLoadingDialog();
            if (ErrorCode.CODE_OK.equals(result.getCode())){
                alertDialog = new AlertDialog.Builder()
                        .setFragmentManager(getSupportFragmentManager())
                        .setMessage("提交成功")
                        .setPositiveText("确定")
                        .setPositiveButtonOnClickListener(v -> onBackPressed())
                        .setCanceledOnTouchOutside(false)
                        .build();
                alertDialog.show();
            }else {
                Toast.makeText(feedBackActivity, "错误", Toast.LENGTH_SHORT).show();
                binding.submitFeedback.setEnabled(true);
            }
        });
    }

    /**
     * Registered as a field initializer, i.e. before the activity is started, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> pickPictureActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(),
                    uri -> {
                        if (uri != null){
                            // A cancelled pick gives a null uri and is ignored; a null compressed
                            // path becomes "", which setImageByPath rejects.
                            String compressedPath = FileUtils.copyAndCompress(feedBackActivity,
                                    uri, 50);
                            setImageByPath(Optional.ofNullable(compressedPath).orElse(""));
                        }
                    });

    void setImageByPath(String imagePath){

        if (TextUtils.isEmpty(imagePath)){
            return;
        }
        // Once four images are held, further picks are ignored.
        if (imageArrayList.size() >= maxImageListLength){
            return;
        }

        setImageMarginEnd();

        ImageView imageView = new ImageView(FeedBackActivity.this);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();

        // Thumbnails are square and take the pick button's current width.
        layoutParams.height = layoutParams.width = binding.pickPhoto.getWidth();
        layoutParams.setMargins(0,0, imageMarginEnd, 20);
        imageView.setLayoutParams(layoutParams);
        // A random tag ties the thumbnail to its imageArrayList entry, so dropPhoto can find the
        // entry even after views shift.
        imageView.setTag(String.valueOf(UUID.randomUUID()));
        // The bitmap loads asynchronously; the view is added right away and shows the image when
        // loading completes.
        GlideApp.with(FeedBackActivity.this)
                .asBitmap()
                .load(imagePath)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(bmp);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                });
        // Inserted at index 0, so the newest thumbnail sits at the front of the container.
        binding.pickPhotoContainer.addView(imageView, 0);
        imageArrayList.add(new Pair<>(imagePath, imageView.getTag()));


        // Remembers which thumbnail was pressed so the shared delete dialog acts on it.
        imageView.setOnLongClickListener(v -> {
            showDialog();
            this.longPressedImage = v;
            return true;
        });

        // Hides the pick button at the cap; dropPhoto shows it again once an image is removed.
        if (imageArrayList.size() >= maxImageListLength){
            binding.pickPhoto.setVisibility(View.GONE);
        }
    }

    void setImageMarginEnd(){
        View rootView = this.getWindow().getDecorView();
        // Integer arithmetic runs as rootWidth - ((pickWidth / 100) * 20). Example: root 1080 and
        // pick 250 give 250/100=2, then 40, then 1040; emptyWidth is 1040 - 750 = 290, so the
        // margin is 145.
        int gridInnerWidth = rootView.getWidth() - binding.pickPhoto.getWidth() / 100 * 20;
        int emptyWidth = gridInnerWidth - binding.pickPhoto.getWidth() * 3;
        imageMarginEnd = emptyWidth / 2;
    }

    void initDeleteDialog(){
        // Built once and reused for every long-pressed thumbnail. Its delete button acts on
        // whatever view longPressedImage holds at that moment.
        alertDialog = new AlertDialog.Builder()
                .setFragmentManager(getSupportFragmentManager())
                .setMessage("删除图片")
                .setNegativeText("取消")
                .setNegativeButtonOnClickListener(alert -> alert.dismiss())
                .setPositiveText("删除")
                .setPositiveButtonOnClickListener(v -> {
                    // The photo is removed before the dialog closes, while longPressedImage still
                    // refers to the chosen thumbnail.
                    dropPhoto();
                    alertDialog.dismiss();
                })
                .setCanceledOnTouchOutside(true)
                .build();
    }


    void initLoadingDialog(){
        // The user cannot dismiss it by touching outside, so it stays up until an upload or commit
        // result hides it.
        loadingDialog = new LoadingDialog.Builder()
                .setText("上传中")
                .setFragmentManager(getSupportFragmentManager())
                .setCanceledOnTouchOutside(false)
                .build();
    }

    void showDialog(){
        if (alertDialog != null){
            alertDialog.show();
        }
    }

    void dismissLoadingDialog(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    void showLoadingDialog(){
        if (loadingDialog != null){
            loadingDialog.show();
        }
    }

    /**
     * Removes the view, then the first list entry whose tag matches; tags are random UUIDs, so at
     * most one entry matches.
     */
    void dropPhoto(){
        binding.pickPhotoContainer.removeView(longPressedImage);
        for (int i = 0; i < imageArrayList.size(); i ++){
            if (longPressedImage.getTag().equals(imageArrayList.get(i).second)){
                imageArrayList.remove(i);
                break;
            }
        }
        if (imageArrayList.size() < maxImageListLength){
            binding.pickPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An index past the end does nothing, so no upload starts.
     */
    void uploadImages(int pos){
        if (imageArrayList.size() > pos){
            viewModel.uploadFeedbackImage(this, imageArrayList.get(pos).first);
        }
    }

    Boolean checkDataIsEmpty(FeedbackParam feedbackParam){
        String content = Optional.ofNullable(feedbackParam).map(FeedbackParam::getContent).orElse("");
        ArrayList<MaterialInfo> infoArrayList = Optional.ofNullable(feedbackParam)
                .map(FeedbackParam::getMaterialInfoArrayList)
                .orElse(null);

        // Empty means there is no text and no material. Example: content "" with a null or empty
        // list gives true; any text or at least one image gives false.
        return TextUtils.isEmpty(content) && (infoArrayList == null || infoArrayList.isEmpty());
    }
}

/*
 * Lets the user edit nickname, gender, grade and avatar, and saves them through
 * EditProfileViewModel. On create it asks the view model for the current profile and fills both
 * the form and the shared userProfileParam from the reply; later edits write into that same
 * object. Saving first checks that gender, nickname and grade are non-empty. It then either sends
 * the update directly or, when a new avatar was chosen, uploads the image first and sends the
 * update from the upload observer using the returned URL. Avatars come from the camera, behind a
 * permission check, or from a content picker, and are copied and compressed before preview.
 */
package com.calvilio.st.biz.profile.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.core.error.ErrorCode;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.calvilio.android.base.util.FileUtils;
import com.calvilio.android.base.util.ImmUtils;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.dialog.AlertDialog;
import com.calvilio.android.comm.ui.dialog.BottomDialog;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.databinding.BizProfileActivityEditProfileBinding;
import com.calvilio.st.biz.profile.param.UserProfileParam;
import com.calvilio.st.biz.profile.viewmodel.EditProfileViewModel;
import com.calvilio.st.biz.profile.viewmodel.UserProfileResult;
import com.calvilio.st.comm.aliyun.param.UploadImageParam;

import java.util.Calendar;
import java.util.Optional;

public class EditProfileActivity extends BaseActivity {
  private final String TAG = "EditProfileActivity";
  private BizProfileActivityEditProfileBinding binding;
  /**
   * Gives the anonymous callbacks below a reference to the activity, since a bare this inside them
   * means the callback object.
   */
  private final EditProfileActivity editProfileActivity = this;
  private EditProfileViewModel editProfileViewModel;
  /**
   * Gender shown as selected. It is set by switchGender and copied into userProfileParam only when
   * save is tapped.
   */
  private String currentGender;
  /**
   * One request object reused for every save. The text and picker listeners, the profile observer
   * and the upload observer all write into it.
   */
  private final UserProfileParam userProfileParam = new UserProfileParam();
  /**
   * Genders are stored and sent as these exact strings, and switchGender compares against them.
   */
  private final String MAN = "男生";
  private final String WOMAN = "女生";
  private final int avatarQuality = 50;
  /**
   * Null means no new avatar was chosen, so save skips the upload. Nothing clears it after a
   * successful upload, so each later save uploads the same file again.
   */
  private String avatarLocalPath;
  private BottomDialog bottomDialog;
  private AlertDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = BizProfileActivityEditProfileBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setLightStatusBar();
    getWindow().setStatusBarColor(getColor(R.color.biz_profile_color_background));

    // initViewModel must run first, because the calls after it all use editProfileViewModel.
    initViewModel();
    initViewEventHandler();
    initViewModelObserver();
    initBottomMenu();
    requestInitialData();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs on every destroy, configuration changes included, even though a view model obtained
    // from ViewModelProvider outlives those.
    editProfileViewModel.cancelAll();
  }

  void initViewModel() {
    editProfileViewModel = new ViewModelProvider(this).get(EditProfileViewModel.class);
  }

  void initViewEventHandler() {
    binding.saveProfile.setOnClickListener(v -> {
      // Disabled at once so repeated taps cannot start a second save. The observers, and the
      // empty-data dialog's button, re-enable it.
      binding.saveProfile.setEnabled(false);
      // The gender buttons only change currentGender, so the chosen gender reaches
      // userProfileParam only at this point.
      userProfileParam.setGender(currentGender);
      // checkParamNull returns true when something is missing, so the save proceeds only on false.
      if (!checkParamNull()) {
        if (avatarLocalPath == null) {
          editProfileViewModel.updateUserProfile(userProfileParam);
        } else {
          // A new avatar is uploaded first. The upload observer then sends the profile update with
          // the returned URL.
          UploadImageParam uploadImageParam = new UploadImageParam.Builder()
              .setLocalPath(avatarLocalPath)
              .setTitle("avatar")
              .setType("default").build();
          editProfileViewModel.uploadImage(getApplicationContext(), uploadImageParam);
        }
      } else {
        dialog = new AlertDialog.Builder()
            .setMessage("数据不能为空")
            .setFragmentManager(getSupportFragmentManager())
            .setCanceledOnTouchOutside(false)
            .setPositiveText("确定")
            .setPositiveButtonOnClickListener(dialogOfPositive -> {
              dialogOfPositive.dismiss();
              binding.saveProfile.setEnabled(true);
            })
            .build();
        this.dialog.show();
      }
    });
    binding.avatar.setOnClickListener(v -> showBottomMenu());
    binding.back.setOnClickListener(v -> onBackPressed());
    binding.genderWoman.setOnClickListener(v -> switchGender(WOMAN));
    binding.genderMan.setOnClickListener(v -> switchGender(MAN));
    binding.nicknameInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stores the trimmed text on every change. A nickname of only spaces therefore becomes
        // empty and fails checkParamNull.
        userProfileParam.setNickname(String.valueOf(s).trim());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.editLayout.setOnClickListener(v -> {
      ImmUtils.hideSoftInputFromWindow(this);
    });
    binding.educationInput.setOnClickListener(v -> {
      // A new picker is built on each tap. Picking an item sets both the field's text and the
      // grade in userProfileParam.
      final OptionPicker picker = new OptionPicker(this);
      picker.setData("一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级");
      picker.setOnOptionPickedListener((position, item) -> {
        binding.educationInput.setText(item.toString());
        userProfileParam.setGrade(String.valueOf(item));
      });
      picker.show();
    });
  }

  void requestInitialData() {
    // The reply arrives through the getUserProfileRespResult observer registered in
    // initViewModelObserver.
    editProfileViewModel.getProfile();
  }

  void initViewModelObserver() {
    editProfileViewModel.getUserProfileRespResult().observe(this, userProfileResult -> {
      if (ErrorCode.CODE_OK.equals(userProfileResult.getCode())) {
        try {
          userProfileParam.setAvatarUrl(userProfileResult.getAvatarUrl());
          userProfileParam.setNickname(userProfileResult.getNickname());
          userProfileParam.setGrade(userProfileResult.getGrade());
          // An empty or missing gender defaults to WOMAN. A non-empty value other than MAN or
          // WOMAN is kept but leaves both buttons unselected.
          if (TextUtils.isEmpty(userProfileResult.getGender())) {
            currentGender = WOMAN;
            userProfileParam.setGender(WOMAN);
          } else {
            currentGender = userProfileResult.getGender();
            userProfileParam.setGender(userProfileResult.getGender());
          }
          switchGender(currentGender);
          setAvatarByUrl(userProfileResult.getAvatarUrl());
          // map yields empty for a null nickname, leaving the input untouched. setText fires the
          // TextWatcher, which writes the trimmed nickname back into userProfileParam.
          Optional.of(userProfileResult)
              .map(UserProfileResult::getNickname)
              .ifPresent(binding.nicknameInput::setText);
          String grade = Optional.of(userProfileResult)
              .map(UserProfileResult::getGrade)
              .orElse("");
          if (!TextUtils.isEmpty(grade)) {
            userProfileParam.setGrade(grade);
            binding.educationInput.setText(grade);
          }
        } catch (Exception e) {
          // Any exception while filling the form ends here, and the fields already set before it
          // stay set.
          Toast.makeText(this, "错误", Toast.LENGTH_LONG).show();
        }
      } else {
        Toast.makeText(this, "错误", Toast.LENGTH_LONG).show();
      }
    });

    editProfileViewModel.getUpdateProfileRespResult().observe(this, result -> {
      // On success the dialog's button leaves the screen through onBackPressed; on failure it only
      // closes the dialog.
      if (result) {
        this.dialog = new AlertDialog.Builder()
            .setMessage("保存成功")
            .setFragmentManager(getSupportFragmentManager())
            .setCanceledOnTouchOutside(false)
            .setPositiveText("确定")
            .setPositiveButtonOnClickListener(v -> onBackPressed())
            .build();
      } else {
        this.dialog = new AlertDialog.Builder()
            .setMessage("保存失败")
            .setFragmentManager(getSupportFragmentManager())
            .setCanceledOnTouchOutside(false)
            .setPositiveText("确定")
            .setPositiveButtonOnClickListener(dialog -> {
              dialog.dismiss();
            })
            .build();
      }
      this.dialog.show();
      // Re-enabled as soon as the dialog shows, whatever the outcome.
      binding.saveProfile.setEnabled(true);
    });

    editProfileViewModel.getUploadImageRespResult().observe(this, uploadImageResult -> {
      // The upload counts only with an OK code and a non-null uploaded-image object, since the URL
      // is read from that object.
      if (ErrorCode.CODE_OK.equals(uploadImageResult.getCode()) && uploadImageResult.getUploadedImageVO() != null) {
        userProfileParam.setAvatarUrl(uploadImageResult.getUploadedImageVO().getImageUrl());
        editProfileViewModel.updateUserProfile(userProfileParam);
      } else {
        Toast.makeText(this, uploadImageResult.getDescription(), Toast.LENGTH_LONG).show();
        // A failed upload never reaches updateUserProfile, so the button is re-enabled here
        // instead.
        binding.saveProfile.setEnabled(true);
      }
    });
  }

  void setAvatarByPath(String avatarLocalPath) {
    // BitmapFactory decodes the file on the calling thread before Glide circle-crops the result.
    // An empty or unreadable path decodes to null.
    GlideApp.with(this)
        .asBitmap()
        .load(BitmapFactory.decodeFile(avatarLocalPath))
        .apply(RequestOptions.circleCropTransform())
        .into(new CustomTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            binding.avatar.setImageBitmap(resource);
          }

          @Override
          public void onLoadCleared(@Nullable Drawable placeholder) {

          }
        });
  }

  void setAvatarByUrl(String url) {
    // A null or empty URL falls back to the bundled default avatar, cropped the same way.
    if (!TextUtils.isEmpty(url)) {
      GlideApp.with(this)
          .asBitmap()
          .load(url)
          .apply(RequestOptions.circleCropTransform())
          .into(
              new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                  binding.avatar.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
              }
          );
    } else {
      GlideApp.with(this)
          .asBitmap()
          .load(R.drawable.biz_profile_default_avatar)
          .apply(RequestOptions.circleCropTransform())
          .into(
              new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                  binding.avatar.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
              }
          );
    }
  }

  void takePhoto() {
    // Permission granted opens the camera. If the system says a rationale should be shown, only
    // the explanation dialog appears and no request is made. Otherwise the system prompt is
    // launched, for example on the first attempt.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      startCamera();
    } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
      this.dialog = new AlertDialog.Builder()
          .setMessage("无相机访问权限。请到系统设置中打开相机权限。")
          .setPositiveText("确定")
          .setPositiveButtonOnClickListener(dialog -> dialog.dismiss())
          .setFragmentManager(getSupportFragmentManager())
          .build();
      this.dialog.show();
    } else {
      requestPermissionLauncher.launch(Manifest.permission.CAMERA);
    }
  }

  void startCamera() {
    // The current time in milliseconds gives each capture a new file name. The URI is kept in
    // avatarUri because TakePicture reports only success, not where it wrote.
    avatarUri = FileUtils.createFileUri(this, "IMAGE_" + Calendar.getInstance().getTimeInMillis());
    cameraActivityResultLauncher.launch(avatarUri);
  }

  void pickPicture() {
    // Lets the user pick any image type; the callback receives null when nothing is chosen.
    pickPictureActivityResultLauncher.launch("image/*");
  }

  /**
   * Written by startCamera and read in the camera callback once the capture succeeds.
   */
  private Uri avatarUri;

  /**
   * Registered as a field initializer, so registration happens during construction, before the
   * activity starts, as registerForActivityResult requires.
   */
  private final ActivityResultLauncher<Uri> cameraActivityResultLauncher =
      registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
          if (result) {
            // Whatever copyAndCompress returns becomes avatarLocalPath, which makes the next save
            // upload it. A null result leaves no upload pending, and is turned into an empty
            // string only for the preview.
            avatarLocalPath = FileUtils.copyAndCompress(editProfileActivity, avatarUri, avatarQuality);
            setAvatarByPath(avatarLocalPath == null ? "" : avatarLocalPath);
          }
        }
      });

  private final ActivityResultLauncher<String> requestPermissionLauncher =
      registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
          startCamera();
        } else {
          // Reached when the user denies the system prompt; the same explanation dialog as in
          // takePhoto is shown.
          dialog = new AlertDialog.Builder()
              .setMessage("无相机访问权限。请到系统设置中打开相机权限。")
              .setPositiveText("确定")
              .setPositiveButtonOnClickListener(dialog -> dialog.dismiss())
              .setFragmentManager(getSupportFragmentManager())
              .build();
          dialog.show();
        }
      });


  private final ActivityResultLauncher<String> pickPictureActivityResultLauncher =
      registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri uri) {
          if (uri != null) {
            // Same handling as the camera result, using the picked URI as the source.
            avatarLocalPath = FileUtils.copyAndCompress(editProfileActivity, uri, avatarQuality);
            setAvatarByPath(avatarLocalPath == null ? "" : avatarLocalPath);
          }
        }
      });

  void initBottomMenu() {
    // Built once in onCreate and reused. Each menu button dismisses the menu before acting.
    bottomDialog = new BottomDialog.Builder()
        .setLayout(R.layout.biz_profile_edit_pop_up_menu)
        .setFragmentManager(getSupportFragmentManager())
        .setViewEventHandler(contentView -> {
          contentView.findViewById(R.id.camera).setOnClickListener(v -> {
            dismissBottomMenu();
            takePhoto();
          });

          contentView.findViewById(R.id.album).setOnClickListener(v -> {
            dismissBottomMenu();
            pickPicture();
          });

          contentView.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismissBottomMenu();
          });
        })
        .build();
  }

  /**
   * Sets the two button backgrounds and records the value in currentGender. An empty string clears
   * both buttons. Null or any other value leaves the backgrounds unchanged but is still recorded.
   */
  void switchGender(String gender) {
    if (!"".equals(gender)) {
      if (MAN.equals(gender)) {
        binding.genderMan.setBackground(AppCompatResources.getDrawable(this,
            R.drawable.biz_profile_gender_selected));
        binding.genderWoman.setBackground(AppCompatResources.getDrawable(this,
            R.drawable.biz_profile_gender_without_select));
      } else if (WOMAN.equals(gender)) {
        binding.genderWoman.setBackground(AppCompatResources.getDrawable(this,
            R.drawable.biz_profile_gender_selected));
        binding.genderMan.setBackground(AppCompatResources.getDrawable(this,
            R.drawable.biz_profile_gender_without_select));
      }
    } else {
      binding.genderWoman.setBackground(AppCompatResources.getDrawable(this,
          R.drawable.biz_profile_gender_without_select));
      binding.genderMan.setBackground(AppCompatResources.getDrawable(this,
          R.drawable.biz_profile_gender_without_select));
    }
    currentGender = gender;
  }

  void showBottomMenu() {
    if (bottomDialog != null) {
      bottomDialog.show();
    }
  }

  void dismissBottomMenu() {
    if (bottomDialog != null) {
      bottomDialog.dismiss();
    }
  }

  /**
   * Returns true when gender, nickname or grade is null or empty. Each Optional chain maps a null
   * field to an empty string, so TextUtils.isEmpty catches both cases.
   */
  Boolean checkParamNull() {
    String gender = Optional.ofNullable(this.userProfileParam)
        .map(UserProfileParam::getGender)
        .orElse("");
    String nickname = Optional.ofNullable(this.userProfileParam)
        .map(UserProfileParam::getNickname)
        .orElse("");
    String grade = Optional.ofNullable(this.userProfileParam)
        .map(UserProfileParam::getGrade)
        .orElse("");
    return TextUtils.isEmpty(gender)
        || TextUtils.isEmpty(nickname)
        || TextUtils.isEmpty(grade);
  }
}

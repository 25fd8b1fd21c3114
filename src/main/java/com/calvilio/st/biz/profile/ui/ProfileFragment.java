/*
 * Shows the signed-in user's profile header and links to related screens. The view model is
 * created in onCreate, while the observers and the profile request are set up in onViewCreated
 * against the view lifecycle, so each recreated view gets fresh observers and a fresh request. A
 * successful profile result fills the nickname, gender icon, id, grade and a circle-cropped
 * avatar, and falls back to a bundled default avatar. Returning from the edit screen asks for the
 * profile again, whatever the result. The order and shop screens are looked up by class name when
 * clicked, and nothing happens if the class cannot be found.
 */
package com.calvilio.st.biz.profile.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.core.error.ErrorCode;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.calvilio.android.comm.ui.fragment.BaseFragment;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.databinding.BizProfileFragmentBinding;
import com.calvilio.st.biz.profile.viewmodel.ProfileViewModel;
import com.calvilio.st.comm.tencent.wechat.pay.WxSdkUtils;

import java.util.Optional;

public class ProfileFragment extends BaseFragment {

    private final String TAG = ProfileFragment.class.getSimpleName();

    private BizProfileFragmentBinding binding;
    private ProfileViewModel profileViewModel;
    private ClipboardManager manager;
    private ClipData clipData;

    /**
     * Registered as a field initializer, which happens before the fragment is created, as
     * registerForActivityResult requires. The callback ignores the result code, so any return from
     * the edit screen reloads the profile.
     */
    private final ActivityResultLauncher<Intent> editProfileInfoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    profileViewModel.getUserProfile();
                }
            }
    );

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BizProfileFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewEventHandler();
        initViewModelObserver();
        requestInitialData();
    }

    void initViewModel() {
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs with the view teardown; when the view comes back, onViewCreated issues a new
        // profile request.
        profileViewModel.cancelAll();
    }

    void initViewModelObserver() {
        profileViewModel.getUserProfileRespResult()
                .observe(getViewLifecycleOwner(), (userProfileResult) -> {
                if (ErrorCode.CODE_OK.equals(userProfileResult.getCode())) {
                    // A null or an empty nickname leaves the current text as it is instead of
                    // clearing it.
                    String nickname = Optional.ofNullable(userProfileResult.getNickname()).orElse("");
                    if (!TextUtils.isEmpty(nickname)) {
                        binding.nickname.setText(nickname);
                    }

                    // Only the two gender strings matched in switchGender change the icon; any
                    // other value, or null, leaves it untouched.
                    Optional.ofNullable(userProfileResult.getGender()).ifPresent(this::switchGender);

                    Optional.ofNullable(userProfileResult.getId()).ifPresent(binding.userid::setText);

                    // The grade label is hidden when the grade is null or empty.
                    String grade = Optional.ofNullable(userProfileResult.getGrade()).orElse("");
                    if (!TextUtils.isEmpty(grade)) {
                        binding.grade.setText(grade);
                        binding.grade.setVisibility(View.VISIBLE);
                    } else {
                        binding.grade.setVisibility(View.GONE);
                    }

                    String avatarUrl = Optional.ofNullable(userProfileResult.getAvatarUrl()).orElse("");
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        // Loads as a bitmap into a CustomTarget, and onResourceReady sets the
                        // circle-cropped result on the avatar view by hand.
                        GlideApp.with(requireActivity())
                                .asBitmap()
                                .load(avatarUrl)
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
                    } else {
                        // With no avatar URL, the bundled default avatar goes through the same
                        // circle crop.
                        GlideApp.with(requireActivity())
                                .asBitmap()
                                .load(R.drawable.biz_profile_default_avatar)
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
                }
        });
    }

    public void requestInitialData() {
        profileViewModel.getUserProfile();
    }

    public void initViewEventHandler() {
        binding.editProfile.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), EditProfileActivity.class);
            editProfileInfoResultLauncher.launch(intent);
        });

        // 设置页
        binding.layoutSetting.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), SettingsActivity.class));
        });

        // 点赞的作业
        binding.likeHomeworks.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), LikeHomeworksActivity.class));
        });

        // 我的订单
        binding.orderLayout.setOnClickListener(view -> {
            try {
                // Resolved by name at click time; if the class is absent, the exception is caught
                // and the click does nothing.
                startActivity(new Intent(requireContext(), Class.forName("com.calvilio.st.biz.order.ui.MyOrderActivity")));
            } catch (ClassNotFoundException e) {
                // order module not present, ignore
            }
        });

        // 商城
        binding.shopIcon.setOnClickListener(view -> {
            try {
                // Uses the same by-name lookup as the order screen, with the same silent result
                // when the class is missing.
                startActivity(new Intent(requireContext(), Class.forName("com.calvilio.st.biz.shop.ui.ShopMainActivity")));
            } catch (ClassNotFoundException e) {
                // shop module not present, ignore
            }
        });

        // 我的作品集
        binding.myHomeworksLayout.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), MyHomeworkActivity.class));
        });

        // 联系客服
        binding.contactLayout.setOnClickListener(view -> {
            WXLaunchMiniProgram.Req launchReq = new WXLaunchMiniProgram.Req();
            launchReq.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始 id
            launchReq.path = "/pages/serviceQrCode/serviceQrCode";
            launchReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 不传默认正式版
            WxSdkUtils.launchMiniProgram(requireContext(), launchReq);
        });

        // 意见反馈
        binding.feedBackLayout.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), FeedBackActivity.class));
        });

        // 复制微信号
        binding.copy.setOnClickListener(view -> {
           // Copies whatever text the id view currently shows, which the profile observer set from
           // the user id.
           manager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
           clipData = ClipData.newPlainText("wechat_id", binding.userid.getText());

           manager.setPrimaryClip(clipData);
            Toast.makeText(requireContext(), "复制成功", Toast.LENGTH_SHORT).show();
        });

    }

    void switchGender(String gender) {
        // The gender values are compared as exact strings.
        if ("男生".equals(gender)) {
            binding.genderImage.setBackground(getResources().getDrawable(R.drawable.biz_profile_man, null));
        } else if ("女生".equals(gender)) {
            binding.genderImage.setBackground(getResources().getDrawable(R.drawable.biz_profile_woman, null));
        }
    }

}

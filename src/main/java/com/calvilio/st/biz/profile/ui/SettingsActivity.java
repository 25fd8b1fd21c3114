/*
 * Offers a back button, logout, receiver info and an about screen. Logout is confirmed through a
 * dialog. On confirm, it removes the stored token from the userinfo preferences and opens the
 * login screen by class name, with FLAG_ACTIVITY_CLEAR_TOP and a logout mode extra. Only after
 * that does it clear the token held by HttpManager.
 */
package com.calvilio.st.biz.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.dialog.AlertDialog;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.databinding.BizProfileSettingsActivityBinding;

public class SettingsActivity extends BaseActivity {

    private final String TAG = SettingsActivity.class.getSimpleName();

    private BizProfileSettingsActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BizProfileSettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLightStatusBar();
        getWindow().setStatusBarColor(getColor(R.color.biz_profile_color_background));

        initViewEventHandler();
    }

    void initViewEventHandler() {
        // 返回
        binding.back.setOnClickListener((view) -> onBackPressed());

        // 退出登录
        binding.exitLoginLayout.setOnClickListener(view -> {
            new AlertDialog.Builder()
                    .setMessage("确认退出当前账号吗？")
                    .setPositiveText("确定")
                    .setPositiveButtonOnClickListener(dialog -> {
                        // The stored token is removed even when the login class cannot be found,
                        // but HttpManager's token is cleared only after the login intent has been
                        // started.
                        removeToken();

                        try {
                            Intent intent = new Intent(this,
                                    Class.forName("com.calvilio.st.biz.login.ui.LoginActivity"));
                            // If a login instance already exists in the task,
                            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above it instead of
                            // stacking a new one over them.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("mode", "logout");
                            startActivity(intent);

                            HttpManager.getInstance().setToken("");
                        } catch (ClassNotFoundException e) {
                            // login module not present, ignore
                        }

                    })
                    .setNegativeText("取消")
                    .setNegativeButtonOnClickListener(dialog -> {
                        dialog.dismiss();
                    })
                    .setFragmentManager(getSupportFragmentManager())
                    .build()
                    .show();
        });

        // 收货信息
        binding.receiverInfo.setOnClickListener(view -> {
            startActivity(new Intent(this, EditReceiverActivity.class));
        });

        // 关于我们
        binding.aboutUs.setOnClickListener(view -> {
            startActivity(new Intent(this, AboutUsActivity.class));
        });

    }

    // 删除ACCESS_TOKEN
    void removeToken() {
        SharedPreferences preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove("token");
        // apply drops the key from the in-memory preferences at once and writes to disk in the
        // background.
        edit.apply();
    }

}

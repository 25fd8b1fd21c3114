/*
 * Shows the contact screen: inflates the binding, switches to a light status bar tinted with the
 * profile background color, then wires the back and copy controls and loads a bundled avatar
 * cropped to a circle. The copy control puts the text currently shown in the wechatId view onto
 * the system clipboard and confirms with a short toast.
 */
package com.calvilio.st.biz.profile.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.databinding.BizProfileContactUsActivityBinding;

public class ContactUsActivity extends BaseActivity {
    private final String TAG = "ContactUsActivity";
    private BizProfileContactUsActivityBinding binding;

    private ClipboardManager manager;
    private ClipData clipData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BizProfileContactUsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightStatusBar();
        getWindow().setStatusBarColor(getColor(R.color.biz_profile_color_background));
        initViewEventHandler();
    }

    void initViewEventHandler () {
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.copy.setOnClickListener(v -> {
            // The clipboard manager and clip are fetched and rebuilt on every tap; the fields keep
            // only the latest ones.
            manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The label only describes the clip; the copied content is whatever text the view
            // shows at tap time.
            clipData = ClipData.newPlainText("wechat_id", binding.wechatId.getText());
            manager.setPrimaryClip(clipData);
            Toast.makeText(ContactUsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
        });

        // The resource is bundled with the app, so this load needs no network; circleCropTransform
        // crops it to a circle.
        GlideApp.with(binding.avatar)
                .load(R.drawable.biz_profile_xxm)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.avatar);
    }
}

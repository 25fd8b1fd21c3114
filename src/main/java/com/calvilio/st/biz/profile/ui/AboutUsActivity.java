/*
 * Shows the about screen. It binds the layout, colours the status bar, wires the back button and
 * two agreement links, and writes the app's version name into a label. The two agreement screens
 * are looked up by class name at run time rather than referenced directly.
 */
package com.calvilio.st.biz.profile.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.databinding.BizProfileAboutUsActivityBinding;

public class AboutUsActivity extends BaseActivity {
  private final String TAG = "AboutUs";

  private BizProfileAboutUsActivityBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = BizProfileAboutUsActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setLightStatusBar();
    getWindow().setStatusBarColor(getColor(R.color.biz_profile_color_background));

    initViewEventHandler();
    initVersion();
  }

  void initVersion() {
    PackageManager packageManager = this.getPackageManager();
    // Starts empty, so the label is blank if the package lookup below fails.
    String version = "";
    try {
      // Reads versionName for this app's own package; the flags value 0 asks for no extra package
      // data.
      version =
          "版本 " + packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // do nothing
    }
    binding.version.setText(version);
  }

  void initViewEventHandler() {
    binding.back.setOnClickListener(v -> onBackPressed());

    binding.privateAgreement.setOnClickListener(v -> {
      try {
        // Class.forName resolves the target when the link is tapped. A missing class is caught and
        // ignored, so the tap then has no effect.
        Intent intent = new Intent(AboutUsActivity.this,
            Class.forName("com.calvilio.st.biz.login.ui.PrivacyActivity"));
        startActivity(intent);
      } catch (ClassNotFoundException e) {
        // do nothing
      }
    });

    binding.userAgreement.setOnClickListener(v -> {
      try {
        Intent intent = new Intent(AboutUsActivity.this,
            Class.forName("com.calvilio.st.biz.login.ui.UserAgreementActivity"));
        startActivity(intent);
      } catch (ClassNotFoundException e) {
        // do nothing
      }
    });
  }
}

/*
 * Base activity that sends the user to login when the app status reads recycled. It pins the font
 * scale to 1, so text size ignores the system font setting. It also offers status bar helpers to
 * subclasses.
 */
package com.calvilio.android.comm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilio.android.base.core.application.AppStatusConstant;
import com.calvilio.android.base.core.application.AppStatusManager;

/**
 * Base activity.
 */
public class BaseActivity extends AppCompatActivity {
    final float fontScale = 1;
    final float epsilon = 0.0000001f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppStatusConstant.STATUS_RECYCLED == AppStatusManager.getInstance().getAppStatus()) {
            // Jump to login
            try {
                // The login class is looked up by name, so when it is absent the
                // ClassNotFoundException is swallowed and this activity continues. When it is
                // found, CLEAR_TOP removes any activities above an existing login instance.
                Class<?> loginActivityClass = Class.forName("com.calvilio.st.biz.login.ui.LoginActivity");
                Intent intent = new Intent(this, loginActivityClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
            }
        }
    }


    /**
     * On API 30 and above this requests dark status bar icons and lets content draw behind the
     * system bars. Older versions get the same effect from the light status bar, layout fullscreen
     * and layout stable flags.
     */
    public void setStatusBarTransparent() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void setLightStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    public int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and
        // getDimensionPixelSize(0) then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Returns the base resources unless the font scale exceeds 1 by at least epsilon. A scale
        // of 1.0 or 0.85 returns res directly, while 1.3 goes through a configuration context
        // built from that same configuration.
        if (config.fontScale - fontScale < epsilon) {
            return res;
        } else {
            return createConfigurationContext(config).getResources();
        }
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        Configuration config = newBase.getResources().getConfiguration();
        // Overwrites the scale on the incoming configuration before the context is built, so a
        // system setting of 1.3 still renders text at scale 1.
        config.fontScale = fontScale;
        Context newContext = newBase.createConfigurationContext(config);
        super.attachBaseContext(newContext);
    }
}

/*
 * Debug entry screen that, on creation, only shows the debug activity layout through
 * setContentView, attaching no bindings or handlers.
 */
package com.calvilio.st.biz.login.debug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilio.st.biz.login.R;

/**
 * Description: 调试入口页面.
 */
public class DebugActivity extends AppCompatActivity {
    private final String TAG = "DebugActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biz_login_debug_activity);
    }
}

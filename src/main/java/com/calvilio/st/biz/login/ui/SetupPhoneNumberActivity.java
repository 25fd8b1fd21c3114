/*
 * Screen that only inflates the biz_login_activity_setup_phone_number layout and has no binding,
 * listeners or state of its own.
 */
package com.calvilio.st.biz.login.ui;

import android.os.Bundle;

import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.login.R;

public class SetupPhoneNumberActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biz_login_activity_setup_phone_number);
    }
}

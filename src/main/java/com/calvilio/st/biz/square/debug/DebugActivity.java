/*
 * Minimal screen that only inflates the square module's debug layout and adds no behaviour of its
 * own.
 */
package com.calvilio.st.biz.square.debug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilio.st.biz.square.R;

public class DebugActivity extends AppCompatActivity {
    private final String TAG = "DebugActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biz_square_debug_activity);
    }
}

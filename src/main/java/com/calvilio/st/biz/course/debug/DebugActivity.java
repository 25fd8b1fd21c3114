/*
 * Shows the biz_course_debug_activity layout as a plain AppCompatActivity screen, setting it as
 * content right after super.onCreate with no other setup.
 */
package com.calvilio.st.biz.course.debug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilio.st.biz.course.R;

public class DebugActivity extends AppCompatActivity {
    private final String TAG = DebugActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biz_course_debug_activity);

    }
}

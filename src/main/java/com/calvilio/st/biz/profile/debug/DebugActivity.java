/*
 * Shows a fixed debug layout with no bound views, listeners or state.
 */
package com.calvilio.st.biz.profile.debug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilio.st.biz.profile.R;

public class DebugActivity extends AppCompatActivity {
  private final String TAG = "DebugActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.biz_profile_debug_activity);
  }
}

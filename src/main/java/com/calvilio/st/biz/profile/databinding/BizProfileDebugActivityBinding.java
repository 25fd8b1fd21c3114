/*
 * Wraps the debug activity layout, whose root is itself a FrameLayout exposed as container. bind
 * does no child lookups, so it cannot fail on a missing id; it checks for null and casts the given
 * view.
 */
package com.calvilio.st.biz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilio.st.biz.profile.R;

public final class BizProfileDebugActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private BizProfileDebugActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizProfileDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_profile_debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizProfileDebugActivityBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a named exception before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are the same object, so views or fragments placed in container go
    // straight into the root.
    FrameLayout container = (FrameLayout) rootView;

    return new BizProfileDebugActivityBinding((FrameLayout) rootView, container);
  }
}

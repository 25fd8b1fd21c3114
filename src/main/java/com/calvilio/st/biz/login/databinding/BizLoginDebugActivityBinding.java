/*
 * Binds the debug activity layout, whose only bound view is the root ConstraintLayout itself.
 * inflate builds the view tree and passes its root to bind, which wraps it without any child
 * lookups.
 */
package com.calvilio.st.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvilio.st.biz.login.R;

public final class BizLoginDebugActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private BizLoginDebugActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLoginDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLoginDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_login_debug_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLoginDebugActivityBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, with the parameter name as the message; without this check the
    // casts below would pass null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same object; the cast throws ClassCastException if the root
    // is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new BizLoginDebugActivityBinding((ConstraintLayout) rootView, container);
  }
}

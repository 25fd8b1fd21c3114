/*
 * Binding for biz_square_debug_activity, whose root is itself the FrameLayout exposed as
 * container, so bind does no child lookups. inflate inflates without attaching, optionally adds
 * the view to the parent, then calls bind.
 */
package com.calvilio.st.biz.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilio.st.biz.square.R;

public final class BizSquareDebugActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private BizSquareDebugActivityBinding(@NonNull FrameLayout rootView,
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
  public static BizSquareDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSquareDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_square_debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSquareDebugActivityBinding bind(@NonNull View rootView) {
    // bind checks only for a null argument, since there is no child view to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are the same object, so getRoot() and container can be used in place
    // of each other; a root that is not a FrameLayout fails the cast with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new BizSquareDebugActivityBinding((FrameLayout) rootView, container);
  }
}

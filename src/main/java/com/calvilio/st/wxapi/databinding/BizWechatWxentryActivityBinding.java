/*
 * View binding for layout biz_wechat_wxentry_activity. That layout exposes no child views by id,
 * so the binding only wraps the root ConstraintLayout. inflate builds the tree, attaches it when
 * asked, and hands it to bind.
 */
package com.calvilio.st.wxapi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvilio.st.wxapi.R;

public final class BizWechatWxentryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BizWechatWxentryActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizWechatWxentryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizWechatWxentryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the parent only supplies layout params, and attaching
    // is done by addView.
    View root = inflater.inflate(R.layout.biz_wechat_wxentry_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizWechatWxentryActivityBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, so a null root fails here with the message "rootView", not
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new BizWechatWxentryActivityBinding((ConstraintLayout) rootView);
  }
}

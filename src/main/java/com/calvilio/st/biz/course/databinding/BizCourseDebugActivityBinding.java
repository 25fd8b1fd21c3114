/*
 * Binds the debug screen layout, whose root FrameLayout is also exposed as the container field, so
 * no child lookups are needed. bind only checks the root for null, casts it, and stores the same
 * object twice.
 */
package com.calvilio.st.biz.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilio.st.biz.course.R;

public final class BizCourseDebugActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private BizCourseDebugActivityBinding(@NonNull FrameLayout rootView,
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
  public static BizCourseDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_course_debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseDebugActivityBinding bind(@NonNull View rootView) {
    // The argument is annotated non-null, but a null from a Java caller still gets this clear
    // exception instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child found by id; container and getRoot() return
    // the same FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new BizCourseDebugActivityBinding((FrameLayout) rootView, container);
  }
}

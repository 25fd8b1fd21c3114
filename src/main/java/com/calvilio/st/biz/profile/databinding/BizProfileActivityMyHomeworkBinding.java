/*
 * Holds typed references to the views of the my-homework layout: a back image, a header container,
 * a tab layout, a background image and a ViewPager2, all under a ConstraintLayout root. Both
 * inflate overloads lead into bind. bind looks up each view by id and builds the holder only when
 * all five are found; otherwise it throws with the resource name of the first id it could not
 * find. Callers hand getRoot() to the activity or parent and then reach the child views through
 * the public final fields, which are set once in the constructor.
 */
package com.calvilio.st.biz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvilio.st.biz.profile.R;

public final class BizProfileActivityMyHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TabLayout homeworksTabLayout;

  @NonNull
  public final ImageView myHomeworksBackground;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private BizProfileActivityMyHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout headerContainer,
      @NonNull TabLayout homeworksTabLayout, @NonNull ImageView myHomeworksBackground,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.headerContainer = headerContainer;
    this.homeworksTabLayout = homeworksTabLayout;
    this.myHomeworksBackground = myHomeworksBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no parent to take layout params for
    // the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizProfileActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params for
    // the root but still return the inflated root itself, which is what bind needs; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.biz_profile_activity_my_homework, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizProfileActivityMyHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.homeworks_tab_layout;
      TabLayout homeworksTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworksTabLayout == null) {
        break missingId;
      }

      id = R.id.my_homeworks_background;
      ImageView myHomeworksBackground = ViewBindings.findChildViewById(rootView, id);
      if (myHomeworksBackground == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException rather than with the missing-view exception.
      return new BizProfileActivityMyHomeworkBinding((ConstraintLayout) rootView, back,
          headerContainer, homeworksTabLayout, myHomeworksBackground, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

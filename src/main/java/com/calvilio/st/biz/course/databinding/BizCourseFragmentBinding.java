/*
 * Binds the course fragment layout, giving typed access to a tab strip and a ViewPager2 pager
 * below the root. inflate builds the tree and passes it to bind, which finds the two children by
 * id and throws if either is missing. The root is stored twice: privately as rootView_ for getRoot
 * and publicly as rootView, both referring to the same ConstraintLayout. That lets callers use the
 * public field name rootView while getRoot still works.
 */
package com.calvilio.st.biz.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvilio.st.biz.course.R;

public final class BizCourseFragmentBinding implements ViewBinding {
  /**
   * Holds the root for getRoot; the trailing underscore keeps it apart from the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * The same object as rootView_, so changes made through either field affect the one root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private BizCourseFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BizCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; when attachToParent is true the root is added
    // afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.biz_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseFragmentBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails here with
    // a ClassCastException before any id is checked.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;
    // Breaks out with the id of the first missing child view.
    int id;
    // tab_layout is checked before viewpager, so its id is reported when both are missing.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and rootView1 are the same object, passed once for each of the two root fields.
      return new BizCourseFragmentBinding((ConstraintLayout) rootView, rootView1, tabLayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course introduction screen layout: bind finds the enroll button, back icon,
 * introduction image and scroll container by id and keeps them with the root in final fields. The
 * inflate overloads create the tree from the layout resource and delegate to bind. The lookups
 * stop at the first missing id and throw a NullPointerException naming it, so a returned instance
 * has all four views set. getRoot gives the ConstraintLayout to install as the screen's content.
 */
package com.calvilio.st.biz.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.course.R;

public final class BizCourseIntroductionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enroll;

  @NonNull
  public final ImageView introductionBack;

  @NonNull
  public final ImageView introductionImage;

  @NonNull
  public final ScrollView introductionScrollview;

  /**
   * Private, so every instance has passed all four lookups in bind.
   */
  private BizCourseIntroductionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enroll, @NonNull ImageView introductionBack,
      @NonNull ImageView introductionImage, @NonNull ScrollView introductionScrollview) {
    this.rootView = rootView;
    this.enroll = enroll;
    this.introductionBack = introductionBack;
    this.introductionImage = introductionImage;
    this.introductionScrollview = introductionScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent is used only for layout params, and attaching
    // happens in the next step when requested.
    View root = inflater.inflate(R.layout.biz_course_introduction_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseIntroductionActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run enroll, back, image, scroll view; when more than one is missing, the earliest in
    // that order is named.
    missingId: {
      id = R.id.enroll;
      Button enroll = ViewBindings.findChildViewById(rootView, id);
      if (enroll == null) {
        break missingId;
      }

      id = R.id.introduction_back;
      ImageView introductionBack = ViewBindings.findChildViewById(rootView, id);
      if (introductionBack == null) {
        break missingId;
      }

      id = R.id.introduction_image;
      ImageView introductionImage = ViewBindings.findChildViewById(rootView, id);
      if (introductionImage == null) {
        break missingId;
      }

      id = R.id.introduction_scrollview;
      // The scroll container is looked up as a ScrollView; a view of another type under this id
      // would fail with a ClassCastException at assignment.
      ScrollView introductionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (introductionScrollview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the return type of getRoot.
      return new BizCourseIntroductionActivityBinding((ConstraintLayout) rootView, enroll,
          introductionBack, introductionImage, introductionScrollview);
    }
    // Reached only by a break, so id identifies the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

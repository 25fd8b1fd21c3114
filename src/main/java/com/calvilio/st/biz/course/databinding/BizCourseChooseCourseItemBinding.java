/*
 * Binds the choose-course item layout by looking up its one image view under the given root and
 * keeping it with that root. bind throws a NullPointerException naming the id if the image is
 * absent, so a returned binding always holds both views. The inflate overloads build the tree
 * first and then delegate to bind.
 */
package com.calvilio.st.biz.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.course.R;

public final class BizCourseChooseCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooseCourseImage;

  private BizCourseChooseCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chooseCourseImage) {
    this.rootView = rootView;
    this.chooseCourseImage = chooseCourseImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseChooseCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseChooseCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies layout params,
    // and adding the view happens in the next step when asked.
    View root = inflater.inflate(R.layout.biz_course_choose_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseChooseCourseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // There is one lookup, so the only id that can reach the error path below is the image's id.
    missingId: {
      id = R.id.choose_course_image;
      ImageView chooseCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseCourseImage == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new BizCourseChooseCourseItemBinding((ConstraintLayout) rootView, chooseCourseImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

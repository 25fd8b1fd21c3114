/*
 * Binds the biz_course_my_course_item layout, whose ConstraintLayout root holds a single required
 * ImageView. inflate creates the tree and passes it to bind, which finds the image by ID, keeps it
 * in a public field and throws if it is missing.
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

public final class BizCourseMyCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView myCourseImage;

  private BizCourseMyCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView myCourseImage) {
    this.rootView = rootView;
    this.myCourseImage = myCourseImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseMyCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseMyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_course_my_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseMyCourseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Reaching the end of this block means the image lookup failed, and id still holds
    // my_course_image, whose resource name goes into the exception message.
    missingId: {
      id = R.id.my_course_image;
      ImageView myCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (myCourseImage == null) {
        break missingId;
      }

      return new BizCourseMyCourseItemBinding((ConstraintLayout) rootView, myCourseImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

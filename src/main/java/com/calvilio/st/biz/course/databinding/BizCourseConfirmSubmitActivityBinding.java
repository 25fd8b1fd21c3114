/*
 * Binds the confirm-submit screen layout: inflate builds the tree and bind collects seven child
 * views (header, yellow background, back icon, button container, submit button, image container
 * and upload image) into final fields next to the root. bind checks the views one at a time in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that carries
 * that view's resource name. No instance is created unless all seven are found, so callers can
 * read every field without null checks. getRoot gives the view to hand to the screen or a parent
 * container.
 */
package com.calvilio.st.biz.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.course.R;

public final class BizCourseConfirmSubmitActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout imageYellowBackground;

  @NonNull
  public final ImageView submitBack;

  @NonNull
  public final ConstraintLayout submitBtnContainer;

  @NonNull
  public final Button submitHomeworkButton;

  @NonNull
  public final ConstraintLayout submitImageContainer;

  @NonNull
  public final ImageView uploadHomeworkImage;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private BizCourseConfirmSubmitActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer,
      @NonNull ConstraintLayout imageYellowBackground, @NonNull ImageView submitBack,
      @NonNull ConstraintLayout submitBtnContainer, @NonNull Button submitHomeworkButton,
      @NonNull ConstraintLayout submitImageContainer, @NonNull ImageView uploadHomeworkImage) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.imageYellowBackground = imageYellowBackground;
    this.submitBack = submitBack;
    this.submitBtnContainer = submitBtnContainer;
    this.submitHomeworkButton = submitHomeworkButton;
    this.submitImageContainer = submitImageContainer;
    this.uploadHomeworkImage = uploadHomeworkImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseConfirmSubmitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseConfirmSubmitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to the parent
    // after inflation, which fails if parent is null.
    View root = inflater.inflate(R.layout.biz_course_confirm_submit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseConfirmSubmitActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The seven lookups run in declaration order; for example, if both the back icon and the
    // submit button are missing, the back icon's id is the one reported, because its check comes
    // first.
    missingId: {
      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.image_yellow_background;
      ConstraintLayout imageYellowBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageYellowBackground == null) {
        break missingId;
      }

      id = R.id.submit_back;
      ImageView submitBack = ViewBindings.findChildViewById(rootView, id);
      if (submitBack == null) {
        break missingId;
      }

      id = R.id.submit_btn_container;
      ConstraintLayout submitBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnContainer == null) {
        break missingId;
      }

      id = R.id.submit_homework_button;
      // The submit button is looked up as a Button; the lookup does not check types, so a view of
      // another type under this id would fail with a ClassCastException when assigned.
      Button submitHomeworkButton = ViewBindings.findChildViewById(rootView, id);
      if (submitHomeworkButton == null) {
        break missingId;
      }

      id = R.id.submit_image_container;
      ConstraintLayout submitImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitImageContainer == null) {
        break missingId;
      }

      id = R.id.upload_homework_image;
      ImageView uploadHomeworkImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadHomeworkImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new BizCourseConfirmSubmitActivityBinding((ConstraintLayout) rootView, headerContainer,
          imageYellowBackground, submitBack, submitBtnContainer, submitHomeworkButton,
          submitImageContainer, uploadHomeworkImage);
    }
    // Reached only through a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

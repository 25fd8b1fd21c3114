/*
 * Wraps one inflated homework-item layout and holds typed references to nine of its child views,
 * so callers read fields instead of calling findViewById. Both inflate overloads end in bind,
 * which does every lookup and builds the object through the private constructor. bind can also be
 * called directly on a view that was inflated elsewhere. A successful bind fills all fields, and
 * any failure throws before an object exists, so no field is null on a returned binding.
 */
package com.calvilio.st.biz.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.square.R;

public final class BizSquareHomeworksItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout commentCardContainer;

  @NonNull
  public final ImageView commentedHomeworkImage;

  @NonNull
  public final ConstraintLayout homeworkImageContainer;

  @NonNull
  public final ConstraintLayout likeContainer;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final TextView studentNickname;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * Private so that bind is the only way in, and bind has already checked every argument against
   * null.
   */
  private BizSquareHomeworksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout commentCardContainer,
      @NonNull ImageView commentedHomeworkImage, @NonNull ConstraintLayout homeworkImageContainer,
      @NonNull ConstraintLayout likeContainer, @NonNull ImageView likeIcon,
      @NonNull TextView likeNumber, @NonNull TextView studentNickname,
      @NonNull ConstraintLayout userInfoContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentCardContainer = commentCardContainer;
    this.commentedHomeworkImage = commentedHomeworkImage;
    this.homeworkImageContainer = homeworkImageContainer;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.studentNickname = studentNickname;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSquareHomeworksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent. attachToParent is false
    // here because addView would otherwise be called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSquareHomeworksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, because with true LayoutInflater
    // returns the parent instead of the layout's root, and bind needs the root. The parent is
    // still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.biz_square_homeworks_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSquareHomeworksItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view that was not found,
    // which skips the return. For example, if avatar is found but comment_card_container is not,
    // id is R.id.comment_card_container and the message names that resource.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_card_container;
      ConstraintLayout commentCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentCardContainer == null) {
        break missingId;
      }

      id = R.id.commented_homework_image;
      ImageView commentedHomeworkImage = ViewBindings.findChildViewById(rootView, id);
      if (commentedHomeworkImage == null) {
        break missingId;
      }

      id = R.id.homework_image_container;
      ConstraintLayout homeworkImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeworkImageContainer == null) {
        break missingId;
      }

      id = R.id.like_container;
      ConstraintLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_number;
      TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.student_nickname;
      TextView studentNickname = ViewBindings.findChildViewById(rootView, id);
      if (studentNickname == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BizSquareHomeworksItemBinding((ConstraintLayout) rootView, avatar,
          commentCardContainer, commentedHomeworkImage, homeworkImageContainer, likeContainer,
          likeIcon, likeNumber, studentNickname, userInfoContainer);
    }
    // Reached only through a break. The resource name makes the message readable where the raw
    // integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

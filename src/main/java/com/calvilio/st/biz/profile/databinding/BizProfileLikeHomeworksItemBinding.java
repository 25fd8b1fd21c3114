/*
 * Binds the biz_profile_like_homeworks_item layout to its ConstraintLayout root plus one text view
 * and two image views, all found by id. The inflate overloads create the tree and delegate to
 * bind, which checks the three ids in declaration order and throws naming the first one it cannot
 * find, so a binding never holds a null view.
 */
package com.calvilio.st.biz.profile.databinding;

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

import com.calvilio.st.biz.profile.R;

public final class BizProfileLikeHomeworksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView likedIcon;

  private BizProfileLikeHomeworksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView likeCount, @NonNull ImageView likeImage, @NonNull ImageView likedIcon) {
    this.rootView = rootView;
    this.likeCount = likeCount;
    this.likeImage = likeImage;
    this.likedIcon = likedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileLikeHomeworksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attach false during inflation keeps the returned view as the item root, which bind
   * needs. A given parent only supplies layout params unless attachToParent asks for the root to
   * be added; a null parent with attachToParent true throws from addView.
   */
  @NonNull
  public static BizProfileLikeHomeworksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_profile_like_homeworks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root to be a ConstraintLayout. A child of the wrong class fails at its assignment
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static BizProfileLikeHomeworksItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.liked_icon;
      ImageView likedIcon = ViewBindings.findChildViewById(rootView, id);
      if (likedIcon == null) {
        break missingId;
      }

      return new BizProfileLikeHomeworksItemBinding((ConstraintLayout) rootView, likeCount,
          likeImage, likedIcon);
    }
    // id holds the first failed lookup. For example, if like_count is found but like_image is not,
    // the message names like_image and liked_icon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

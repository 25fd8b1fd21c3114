/*
 * Binds the biz_profile_my_homeworks_fragment_item layout: a ConstraintLayout root with two image
 * views and two text views found by id. The inflate overloads create the tree without attaching it
 * during inflation and pass the root to bind. bind checks the four ids in declaration order and
 * either builds the binding or throws naming the first missing id, so every field of a returned
 * binding is non-null.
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

public final class BizProfileMyHomeworksFragmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeworkImage;

  @NonNull
  public final TextView isCommented;

  @NonNull
  public final ImageView option;

  @NonNull
  public final TextView timeLine;

  /**
   * Private; only bind calls it, after every lookup has succeeded, and each reference is final, so
   * it never changes after construction.
   */
  private BizProfileMyHomeworksFragmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeworkImage, @NonNull TextView isCommented, @NonNull ImageView option,
      @NonNull TextView timeLine) {
    this.rootView = rootView;
    this.homeworkImage = homeworkImage;
    this.isCommented = isCommented;
    this.option = option;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileMyHomeworksFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the item root itself for bind, while a non-null parent
   * still provides layout params. attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static BizProfileMyHomeworksFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_profile_my_homeworks_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; the cast happens only in the return after all four lookups.
   * A view found under one of these ids but of another class throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public static BizProfileMyHomeworksFragmentItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.homework_image;
      ImageView homeworkImage = ViewBindings.findChildViewById(rootView, id);
      if (homeworkImage == null) {
        break missingId;
      }

      id = R.id.is_commented;
      TextView isCommented = ViewBindings.findChildViewById(rootView, id);
      if (isCommented == null) {
        break missingId;
      }

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.time_line;
      TextView timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      return new BizProfileMyHomeworksFragmentItemBinding((ConstraintLayout) rootView, homeworkImage,
          isCommented, option, timeLine);
    }
    // id is the lookup that broke out. For example, with homework_image and is_commented present
    // but option absent, the message names option and time_line is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

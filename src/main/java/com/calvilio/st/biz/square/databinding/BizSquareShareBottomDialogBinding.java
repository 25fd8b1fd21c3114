/*
 * Binds the share bottom-dialog layout: a cancel container, a divider, a selection row, and two
 * image views named wechatFriends and wechatMoments, all under a ConstraintLayout root. inflate
 * builds the tree and delegates to bind, which finds all five children in order. bind returns a
 * complete binding only when every child is present; otherwise it throws with the resource name of
 * the first one it could not find.
 */
package com.calvilio.st.biz.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.square.R;

public final class BizSquareShareBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancel;

  /**
   * Typed as plain View, so any widget carrying the cancel_divider id satisfies the lookup, unlike
   * the typed fields.
   */
  @NonNull
  public final View cancelDivider;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final ImageView wechatFriends;

  @NonNull
  public final ImageView wechatMoments;

  private BizSquareShareBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancel, @NonNull View cancelDivider,
      @NonNull LinearLayout selectContainer, @NonNull ImageView wechatFriends,
      @NonNull ImageView wechatMoments) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelDivider = cancelDivider;
    this.selectContainer = selectContainer;
    this.wechatFriends = wechatFriends;
    this.wechatMoments = wechatMoments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSquareShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params, and attachToParent stays false so addView is
    // never called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSquareShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result equal to the layout root, which bind needs. Attaching,
    // when requested, is done by hand afterward.
    View root = inflater.inflate(R.layout.biz_square_share_bottom_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSquareShareBottomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Breaking out leaves id at the failed lookup and skips the return. If cancel is present but
    // select_container is not, the message names select_container.
    missingId: {
      id = R.id.cancel;
      // The generic lookup casts to the target variable's type, so a cancel view that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_divider;
      View cancelDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelDivider == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.wechat_friends;
      ImageView wechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (wechatFriends == null) {
        break missingId;
      }

      id = R.id.wechat_moments;
      ImageView wechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (wechatMoments == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, otherwise this cast throws.
      return new BizSquareShareBottomDialogBinding((ConstraintLayout) rootView, cancel,
          cancelDivider, selectContainer, wechatFriends, wechatMoments);
    }
    // Reached only when a lookup returned null; the id becomes its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

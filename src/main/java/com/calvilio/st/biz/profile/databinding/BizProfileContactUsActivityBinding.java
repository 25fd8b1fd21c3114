/*
 * Holds typed references to every view of the contact-us layout, so callers do not repeat lookups.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each required
 * child by ID and builds an instance only if all ten are found. Otherwise it throws, naming the
 * resource of the first missing ID. getRoot returns the root ConstraintLayout, which activities
 * pass to setContentView.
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

public final class BizProfileContactUsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout qrCodeContainer;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView wechatId;

  @NonNull
  public final ConstraintLayout wechatIdContainer;

  /**
   * Private so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private BizProfileContactUsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView back, @NonNull TextView copy,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout qrCodeContainer,
      @NonNull ImageView qrCodeImage, @NonNull TextView teacherName, @NonNull TextView tips,
      @NonNull TextView wechatId, @NonNull ConstraintLayout wechatIdContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.copy = copy;
    this.headerContainer = headerContainer;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeImage = qrCodeImage;
    this.teacherName = teacherName;
    this.tips = tips;
    this.wechatId = wechatId;
    this.wechatIdContainer = wechatIdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileContactUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizProfileContactUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so the method works from the layout root itself
    // rather than from the parent; callers passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.biz_profile_contact_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizProfileContactUsActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, so the code after the block runs only
    // when some view is missing, and the return inside runs only when all ten are found.
    missingId: {
      id = R.id.avatar;
      // Searches the views below the root; null means no descendant has this ID.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.qr_code_container;
      ConstraintLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.wechat_id;
      TextView wechatId = ViewBindings.findChildViewById(rootView, id);
      if (wechatId == null) {
        break missingId;
      }

      id = R.id.wechat_id_container;
      ConstraintLayout wechatIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (wechatIdContainer == null) {
        break missingId;
      }

      return new BizProfileContactUsActivityBinding((ConstraintLayout) rootView, avatar, back,
          copy, headerContainer, qrCodeContainer, qrCodeImage, teacherName, tips, wechatId,
          wechatIdContainer);
    }
    // Converts the numeric ID into its resource name, in the form package:id/avatar, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the settings screen layout, so an activity can reach them
 * without looking each one up itself. Both inflate overloads inflate the layout without attaching
 * it and end in bind, which can also be called directly on a view that is already inflated. bind
 * looks up each required child by ID in a fixed order. It either builds the instance or throws,
 * naming the first ID it could not find.
 */
package com.calvilio.st.biz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.android.comm.ui.common.SettingListItem;
import com.calvilio.st.biz.profile.R;

public final class BizProfileSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingListItem aboutUs;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final ConstraintLayout exitLoginLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final SettingListItem receiverInfo;

  @NonNull
  public final LinearLayout settingFirst;

  private BizProfileSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingListItem aboutUs, @NonNull ImageView back, @NonNull TextView exitLogin,
      @NonNull ConstraintLayout exitLoginLayout, @NonNull ConstraintLayout headerContainer,
      @NonNull SettingListItem receiverInfo, @NonNull LinearLayout settingFirst) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.back = back;
    this.exitLogin = exitLogin;
    this.exitLoginLayout = exitLoginLayout;
    this.headerContainer = headerContainer;
    this.receiverInfo = receiverInfo;
    this.settingFirst = settingFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizProfileSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the root view itself is returned rather than
    // the parent, and attaching happens by hand below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.biz_profile_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizProfileSettingsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out of this labeled block and skips the constructor. At that point
    // id still holds the ID that failed, and the code after the block reports it.
    missingId: {
      id = R.id.about_us;
      SettingListItem aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exit_login;
      TextView exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.exit_login_layout;
      ConstraintLayout exitLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLoginLayout == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.receiver_info;
      SettingListItem receiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (receiverInfo == null) {
        break missingId;
      }

      id = R.id.setting_first;
      LinearLayout settingFirst = ViewBindings.findChildViewById(rootView, id);
      if (settingFirst == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BizProfileSettingsActivityBinding((ConstraintLayout) rootView, aboutUs, back,
          exitLogin, exitLoginLayout, headerContainer, receiverInfo, settingFirst);
    }
    // Because id is reassigned before every lookup, it names the missing view. getResourceName
    // turns it into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the about-us screen layout to typed view fields. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind looks up each
 * required child by id in a fixed order. It either builds the binding from all of them or throws,
 * naming the first id it could not find. The root view must be a ConstraintLayout, since it is
 * cast to one.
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

import com.calvilio.st.biz.profile.R;

public final class BizProfileAboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutUs;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView privateAgreement;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BizProfileAboutUsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutUs, @NonNull LinearLayout agreementContainer,
      @NonNull ImageView back, @NonNull TextView companyName,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView privateAgreement,
      @NonNull TextView userAgreement, @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.agreementContainer = agreementContainer;
    this.back = back;
    this.companyName = companyName;
    this.headerContainer = headerContainer;
    this.privateAgreement = privateAgreement;
    this.userAgreement = userAgreement;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizProfileAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.biz_profile_about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizProfileAboutUsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // looked up, so control reaches the throw below only when a view is missing.
    missingId: {
      id = R.id.about_us;
      ImageView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.agreement_container;
      LinearLayout agreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainer == null) {
        break missingId;
      }

      // Lookups run in this order, so if both back and version are missing, back is the one
      // reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.private_agreement;
      TextView privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast fails if the layout's root is
      // not a ConstraintLayout.
      return new BizProfileAboutUsActivityBinding((ConstraintLayout) rootView, aboutUs,
          agreementContainer, back, companyName, headerContainer, privateAgreement, userAgreement,
          version);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

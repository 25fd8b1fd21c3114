/*
 * Binds the agreement-and-privacy dialog layout to typed fields. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up each of the seven required children
 * by id and passes them, with the root cast to ConstraintLayout, to the private constructor. Every
 * field is final and refers into the same view tree that getRoot returns.
 */
package com.calvilio.st.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.login.R;

public final class BizLoginAgreementAndPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView title;

  private BizLoginAgreementAndPrivacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementText, @NonNull TextView confirmButton,
      @NonNull LinearLayout content, @NonNull LinearLayout content2,
      @NonNull TextView negativeButton, @NonNull TextView privacyText, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.confirmButton = confirmButton;
    this.content = content;
    this.content2 = content2;
    this.negativeButton = negativeButton;
    this.privacyText = privacyText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLoginAgreementAndPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a parent and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLoginAgreementAndPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that root stays the layout's own root view and
    // not the parent; attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.biz_login_agreement_and_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLoginAgreementAndPrivacyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its id before searching, and the lookups stop at the first miss, so on
      // leaving the labelled block id names exactly the view that was absent.
      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.negative_button;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BizLoginAgreementAndPrivacyDialogBinding((ConstraintLayout) rootView,
          agreementText, confirmButton, content, content2, negativeButton, privacyText, title);
    }
    // Turns the numeric id of the missing view into its resource name, for example one ending in
    // confirm_button, so the exception message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

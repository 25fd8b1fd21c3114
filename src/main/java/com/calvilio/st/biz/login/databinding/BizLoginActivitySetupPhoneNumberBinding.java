/*
 * Typed holder for the ten views of the biz_login_activity_setup_phone_number layout, which has a
 * phone field, a code field, a get-code text, a bind button and their containers. inflate builds
 * the layout, attaches it to a parent when asked, and then calls bind. bind checks each id in turn
 * and returns a binding only when every view is present; otherwise it throws, naming the first
 * missing id. The root is expected to be a ConstraintLayout.
 */
package com.calvilio.st.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.login.R;

/**
 * Implements ViewBinding, so the activity can pass getRoot to setContentView like any other
 * binding.
 */
public final class BizLoginActivitySetupPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once the constructor has run.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout backContainer;

  @NonNull
  public final Button bindPhoneBtn;

  @NonNull
  public final LinearLayout bindPhoneCodeContainer;

  @NonNull
  public final ConstraintLayout bindPhoneContainer;

  /**
   * bindPhoneGetCode is a TextView here, while the login layout uses a Button for its get-code
   * control; code that sets listeners on it must use the TextView type.
   */
  @NonNull
  public final TextView bindPhoneGetCode;

  @NonNull
  public final EditText bindPhoneInputCode;

  @NonNull
  public final EditText bindPhoneInputPhone;

  @NonNull
  public final TextView bindPhoneText1;

  @NonNull
  public final TextView bindPhoneText2;

  /**
   * Private; bind is the only caller, and it passes views it has already checked.
   */
  private BizLoginActivitySetupPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout backContainer,
      @NonNull Button bindPhoneBtn, @NonNull LinearLayout bindPhoneCodeContainer,
      @NonNull ConstraintLayout bindPhoneContainer, @NonNull TextView bindPhoneGetCode,
      @NonNull EditText bindPhoneInputCode, @NonNull EditText bindPhoneInputPhone,
      @NonNull TextView bindPhoneText1, @NonNull TextView bindPhoneText2) {
    this.rootView = rootView;
    this.back = back;
    this.backContainer = backContainer;
    this.bindPhoneBtn = bindPhoneBtn;
    this.bindPhoneCodeContainer = bindPhoneCodeContainer;
    this.bindPhoneContainer = bindPhoneContainer;
    this.bindPhoneGetCode = bindPhoneGetCode;
    this.bindPhoneInputCode = bindPhoneInputCode;
    this.bindPhoneInputPhone = bindPhoneInputPhone;
    this.bindPhoneText1 = bindPhoneText1;
    this.bindPhoneText2 = bindPhoneText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLoginActivitySetupPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLoginActivitySetupPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that the inflated root itself goes to bind.
    View root = inflater.inflate(R.layout.biz_login_activity_setup_phone_number, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLoginActivitySetupPhoneNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error reported below.
    int id;
    // Each lookup sets id first, so a break leaves id on the first view that is missing.
    missingId: {
      id = R.id.back;
      // Both this layout and the privacy layout use the id back; each binding searches only under
      // its own root.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_container;
      ConstraintLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.bind_phone_btn;
      Button bindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.bind_phone_code_container;
      LinearLayout bindPhoneCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneCodeContainer == null) {
        break missingId;
      }

      id = R.id.bind_phone_container;
      ConstraintLayout bindPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneContainer == null) {
        break missingId;
      }

      id = R.id.bind_phone_get_code;
      TextView bindPhoneGetCode = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneGetCode == null) {
        break missingId;
      }

      id = R.id.bind_phone_input_code;
      EditText bindPhoneInputCode = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInputCode == null) {
        break missingId;
      }

      id = R.id.bind_phone_input_phone;
      EditText bindPhoneInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInputPhone == null) {
        break missingId;
      }

      id = R.id.bind_phone_text1;
      TextView bindPhoneText1 = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneText1 == null) {
        break missingId;
      }

      id = R.id.bind_phone_text2;
      TextView bindPhoneText2 = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneText2 == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast of the root throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new BizLoginActivitySetupPhoneNumberBinding((ConstraintLayout) rootView, back,
          backContainer, bindPhoneBtn, bindPhoneCodeContainer, bindPhoneContainer, bindPhoneGetCode,
          bindPhoneInputCode, bindPhoneInputPhone, bindPhoneText1, bindPhoneText2);
    }
    // getResourceName gives the full name of the missing id, for example one ending in
    // id/bind_phone_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the missing view's name rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

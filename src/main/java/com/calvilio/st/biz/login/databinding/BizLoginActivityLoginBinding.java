/*
 * Typed holder for the views of the biz_login_activity_login layout. inflate builds the layout,
 * attaches it to a parent if asked, and passes the root to bind; bind looks up each required child
 * by id once and keeps the references in final fields, so callers reach them without findViewById.
 * If any listed view is absent, bind throws, naming the first missing id, and never returns a
 * partial binding. The root must be a ConstraintLayout, since bind casts it.
 */
package com.calvilio.st.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Implements ViewBinding so that code written against that interface can get the root view through
 * getRoot.
 */
public final class BizLoginActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so a binding always refers to
   * the views of a single inflated tree.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout agreementContainer;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final Button getCodeBtn;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView loginImage;

  @NonNull
  public final ConstraintLayout loginImageContainer;

  @NonNull
  public final EditText loginInputCode;

  @NonNull
  public final LinearLayout loginInputContainer;

  @NonNull
  public final EditText loginInputPhone;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final TextView loginTag;

  @NonNull
  public final ConstraintLayout otherOptionContainer;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final TextView privateAgreement;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final LinearLayout splashScreen;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BizLoginActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull ConstraintLayout agreementContainer,
      @NonNull LinearLayout codeContainer, @NonNull Button getCodeBtn, @NonNull Button loginButton,
      @NonNull ImageView loginImage, @NonNull ConstraintLayout loginImageContainer,
      @NonNull EditText loginInputCode, @NonNull LinearLayout loginInputContainer,
      @NonNull EditText loginInputPhone, @NonNull ConstraintLayout loginLayout,
      @NonNull TextView loginTag, @NonNull ConstraintLayout otherOptionContainer,
      @NonNull TextView phoneError, @NonNull TextView privateAgreement,
      @NonNull ImageView secondImage, @NonNull ImageView splashImage,
      @NonNull LinearLayout splashScreen, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementContainer = agreementContainer;
    this.codeContainer = codeContainer;
    this.getCodeBtn = getCodeBtn;
    this.loginButton = loginButton;
    this.loginImage = loginImage;
    this.loginImageContainer = loginImageContainer;
    this.loginInputCode = loginInputCode;
    this.loginInputContainer = loginInputContainer;
    this.loginInputPhone = loginInputPhone;
    this.loginLayout = loginLayout;
    this.loginTag = loginTag;
    this.otherOptionContainer = otherOptionContainer;
    this.phoneError = phoneError;
    this.privateAgreement = privateAgreement;
    this.secondImage = secondImage;
    this.splashImage = splashImage;
    this.splashScreen = splashScreen;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BizLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching; attachment is done by addView below, and the inflate call
    // returns the layout root itself, which bind needs. A non-null parent is still used to build
    // layout params for the root.
    View root = inflater.inflate(R.layout.biz_login_activity_login, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLoginActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error reported below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed;
    // lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.agree_check_box;
      // findChildViewById searches below the root, so each view may sit at any depth under the
      // root but not be the root itself.
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.agreement_container;
      ConstraintLayout agreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainer == null) {
        break missingId;
      }

      id = R.id.code_container;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.get_code_btn;
      Button getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_image;
      ImageView loginImage = ViewBindings.findChildViewById(rootView, id);
      if (loginImage == null) {
        break missingId;
      }

      id = R.id.login_image_container;
      ConstraintLayout loginImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginImageContainer == null) {
        break missingId;
      }

      id = R.id.login_input_code;
      EditText loginInputCode = ViewBindings.findChildViewById(rootView, id);
      if (loginInputCode == null) {
        break missingId;
      }

      id = R.id.login_input_container;
      LinearLayout loginInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginInputContainer == null) {
        break missingId;
      }

      id = R.id.login_input_phone;
      EditText loginInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginInputPhone == null) {
        break missingId;
      }

      // loginLayout is looked up as a child, separate from the root view returned by getRoot.
      id = R.id.login_layout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_tag;
      TextView loginTag = ViewBindings.findChildViewById(rootView, id);
      if (loginTag == null) {
        break missingId;
      }

      id = R.id.other_option_container;
      ConstraintLayout otherOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionContainer == null) {
        break missingId;
      }

      id = R.id.phone_error;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.private_agreement;
      TextView privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.splash_screen;
      LinearLayout splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      // txt1 and txt2 are required like the other views; removing either id from the layout makes
      // bind throw.
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, which is a separate error from the missing-view error
      // below.
      return new BizLoginActivityLoginBinding((ConstraintLayout) rootView, agreeCheckBox,
          agreementContainer, codeContainer, getCodeBtn, loginButton, loginImage,
          loginImageContainer, loginInputCode, loginInputContainer, loginInputPhone, loginLayout,
          loginTag, otherOptionContainer, phoneError, privateAgreement, secondImage, splashImage,
          splashScreen, txt1, txt2, userAgreement);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/login_tag, so the message reads by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the missing view's resource name, so a layout that
    // lacks a view fails on binding and not at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the edit-profile screen layout to typed view fields. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind checks each
 * required child by id in a fixed order and throws, naming the first missing id; otherwise it
 * builds the binding. editLayout is not looked up: it is the root view itself, so editLayout and
 * rootView refer to the same object.
 */
package com.calvilio.st.biz.profile.databinding;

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

import com.calvilio.st.biz.profile.R;

public final class BizProfileActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout editContainer;

  /**
   * Same object as rootView; bind fills it with the cast root, not with a child lookup.
   */
  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ConstraintLayout educationContainer;

  @NonNull
  public final ConstraintLayout educationDivider;

  @NonNull
  public final TextView educationInput;

  @NonNull
  public final TextView educationTitle;

  @NonNull
  public final LinearLayout genderContainer;

  /**
   * Both gender options are bound as LinearLayout containers, not as checkable widgets.
   */
  @NonNull
  public final LinearLayout genderMan;

  @NonNull
  public final LinearLayout genderWoman;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout nicknameContainer;

  @NonNull
  public final ConstraintLayout nicknameDivider;

  /**
   * The only editable text field here; educationInput is bound as a plain TextView.
   */
  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final TextView nicknameTitle;

  @NonNull
  public final Button saveProfile;

  /**
   * Private, so instances come only from bind, once all eighteen child lookups have succeeded.
   */
  private BizProfileActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout avatarContainer, @NonNull ImageView back,
      @NonNull ConstraintLayout editContainer, @NonNull ConstraintLayout editLayout,
      @NonNull TextView editTitle, @NonNull ConstraintLayout educationContainer,
      @NonNull ConstraintLayout educationDivider, @NonNull TextView educationInput,
      @NonNull TextView educationTitle, @NonNull LinearLayout genderContainer,
      @NonNull LinearLayout genderMan, @NonNull LinearLayout genderWoman,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout nicknameContainer,
      @NonNull ConstraintLayout nicknameDivider, @NonNull EditText nicknameInput,
      @NonNull TextView nicknameTitle, @NonNull Button saveProfile) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.back = back;
    this.editContainer = editContainer;
    this.editLayout = editLayout;
    this.editTitle = editTitle;
    this.educationContainer = educationContainer;
    this.educationDivider = educationDivider;
    this.educationInput = educationInput;
    this.educationTitle = educationTitle;
    this.genderContainer = genderContainer;
    this.genderMan = genderMan;
    this.genderWoman = genderWoman;
    this.headerContainer = headerContainer;
    this.nicknameContainer = nicknameContainer;
    this.nicknameDivider = nicknameDivider;
    this.nicknameInput = nicknameInput;
    this.nicknameTitle = nicknameTitle;
    this.saveProfile = saveProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizProfileActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // happens through the addView below when asked.
    View root = inflater.inflate(R.layout.biz_profile_activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizProfileActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id being looked
    // up, so control reaches the throw only when a view is missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing, only the first one reached
      // is reported, such as back before edit_title.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_container;
      ConstraintLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      // editLayout is the root itself, so it is taken by cast and has no missing-id check; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout editLayout = (ConstraintLayout) rootView;

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.education_container;
      ConstraintLayout educationContainer = ViewBindings.findChildViewById(rootView, id);
      if (educationContainer == null) {
        break missingId;
      }

      id = R.id.education_divider;
      ConstraintLayout educationDivider = ViewBindings.findChildViewById(rootView, id);
      if (educationDivider == null) {
        break missingId;
      }

      // Looked up as TextView, so an EditText placed at this id in the layout still binds, because
      // EditText extends TextView.
      id = R.id.education_input;
      TextView educationInput = ViewBindings.findChildViewById(rootView, id);
      if (educationInput == null) {
        break missingId;
      }

      id = R.id.education_title;
      TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.gender_container;
      LinearLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.gender_man;
      LinearLayout genderMan = ViewBindings.findChildViewById(rootView, id);
      if (genderMan == null) {
        break missingId;
      }

      id = R.id.gender_woman;
      LinearLayout genderWoman = ViewBindings.findChildViewById(rootView, id);
      if (genderWoman == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.nickname_container;
      ConstraintLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.nickname_divider;
      ConstraintLayout nicknameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nicknameDivider == null) {
        break missingId;
      }

      id = R.id.nickname_input;
      // A view of another type at this id makes the assignment throw ClassCastException, instead
      // of breaking to the missing-id path.
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.nickname_title;
      TextView nicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTitle == null) {
        break missingId;
      }

      // The last lookup, so it is reported as missing only when every earlier view was present.
      id = R.id.save_profile;
      Button saveProfile = ViewBindings.findChildViewById(rootView, id);
      if (saveProfile == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView and editLayout go in as the same cast
      // root.
      return new BizProfileActivityEditProfileBinding((ConstraintLayout) rootView, avatar,
          avatarContainer, back, editContainer, editLayout, editTitle, educationContainer,
          educationDivider, educationInput, educationTitle, genderContainer, genderMan,
          genderWoman, headerContainer, nicknameContainer, nicknameDivider, nicknameInput,
          nicknameTitle, saveProfile);
    }
    // getResourceName returns the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the receiver edit screen: a ConstraintLayout root with a header and back image, name,
 * phone and location-detail inputs with their titles, a location row with text, and a save button.
 * bind fetches fourteen child views by id in field order and stops at the first one it cannot
 * find, throwing with that id's resource name. Only when every lookup succeeds is the holder
 * built. The root is exposed twice, through getRoot() and through editLayout.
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

public final class BizProfileEditReceiverActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This is the same object as the root; bind does no lookup for it, so it is not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final EditText locateDetailInput;

  @NonNull
  public final ConstraintLayout locateDetailInputContainer;

  @NonNull
  public final TextView locateDetailTitle;

  @NonNull
  public final ConstraintLayout locateInput;

  @NonNull
  public final TextView locateText;

  @NonNull
  public final TextView locateTitle;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final Button saveEdition;

  /**
   * Takes the root and editLayout as separate arguments, although bind passes the same view for
   * both.
   */
  private BizProfileEditReceiverActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout editLayout,
      @NonNull ConstraintLayout headerContainer, @NonNull LinearLayout inputContainer,
      @NonNull EditText locateDetailInput, @NonNull ConstraintLayout locateDetailInputContainer,
      @NonNull TextView locateDetailTitle, @NonNull ConstraintLayout locateInput,
      @NonNull TextView locateText, @NonNull TextView locateTitle, @NonNull EditText nameInput,
      @NonNull TextView nameTitle, @NonNull EditText phoneInput, @NonNull TextView phoneTitle,
      @NonNull Button saveEdition) {
    this.rootView = rootView;
    this.back = back;
    this.editLayout = editLayout;
    this.headerContainer = headerContainer;
    this.inputContainer = inputContainer;
    this.locateDetailInput = locateDetailInput;
    this.locateDetailInputContainer = locateDetailInputContainer;
    this.locateDetailTitle = locateDetailTitle;
    this.locateInput = locateInput;
    this.locateText = locateText;
    this.locateTitle = locateTitle;
    this.nameInput = nameInput;
    this.nameTitle = nameTitle;
    this.phoneInput = phoneInput;
    this.phoneTitle = phoneTitle;
    this.saveEdition = saveEdition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileEditReceiverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizProfileEditReceiverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout's root; the parent only lends its
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_profile_edit_receiver_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizProfileEditReceiverActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order and the first null leaves the block with id set to that view;
      // for example, a layout lacking phone_input reports phone_input even if save_edition is also
      // absent.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root itself serves as editLayout with no lookup; this cast throws ClassCastException
      // if the root is not a ConstraintLayout, before any of the remaining views are checked.
      ConstraintLayout editLayout = (ConstraintLayout) rootView;

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.locate_detail_input;
      EditText locateDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (locateDetailInput == null) {
        break missingId;
      }

      id = R.id.locate_detail_input_container;
      ConstraintLayout locateDetailInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (locateDetailInputContainer == null) {
        break missingId;
      }

      id = R.id.locate_detail_title;
      TextView locateDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (locateDetailTitle == null) {
        break missingId;
      }

      id = R.id.locate_input;
      // locateInput is a ConstraintLayout, not an EditText; the location row shows its value
      // through locateText.
      ConstraintLayout locateInput = ViewBindings.findChildViewById(rootView, id);
      if (locateInput == null) {
        break missingId;
      }

      id = R.id.locate_text;
      TextView locateText = ViewBindings.findChildViewById(rootView, id);
      if (locateText == null) {
        break missingId;
      }

      id = R.id.locate_title;
      TextView locateTitle = ViewBindings.findChildViewById(rootView, id);
      if (locateTitle == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.save_edition;
      // findChildViewById is generic, so the Button type is applied by this assignment; a view of
      // another type under this id fails with ClassCastException, not with the missing-view
      // message.
      Button saveEdition = ViewBindings.findChildViewById(rootView, id);
      if (saveEdition == null) {
        break missingId;
      }

      return new BizProfileEditReceiverActivityBinding((ConstraintLayout) rootView, back,
          editLayout, headerContainer, inputContainer, locateDetailInput,
          locateDetailInputContainer, locateDetailTitle, locateInput, locateText, locateTitle,
          nameInput, nameTitle, phoneInput, phoneTitle, saveEdition);
    }
    // The failing id is reported by its full resource name, so the message shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the feedback screen: a ConstraintLayout root with a header and back image, a text input
 * with its title and limit label in a container, a photo picker view in a GridLayout with its
 * title, and a submit button. bind resolves ten child views in field order and stops at the first
 * id it cannot find, putting that id's resource name in the exception. The holder is built only
 * when all ten exist. The root appears twice: as the private rootView_ returned by getRoot and as
 * the public rootView field, both filled from the same view.
 */
package com.calvilio.st.biz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.profile.R;

public final class BizProfileFeedBackActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final EditText input;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextView inputLimit;

  @NonNull
  public final TextView inputTitle;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pickPhoto;

  @NonNull
  public final GridLayout pickPhotoContainer;

  @NonNull
  public final TextView proveTitle;

  /**
   * A public handle to the root layout, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submitFeedback;

  private BizProfileFeedBackActivityBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView back, @NonNull ConstraintLayout headerContainer, @NonNull EditText input,
      @NonNull ConstraintLayout inputContainer, @NonNull TextView inputLimit,
      @NonNull TextView inputTitle, @NonNull View pickPhoto, @NonNull GridLayout pickPhotoContainer,
      @NonNull TextView proveTitle, @NonNull ConstraintLayout rootView,
      @NonNull Button submitFeedback) {
    this.rootView_ = rootView_;
    this.back = back;
    this.headerContainer = headerContainer;
    this.input = input;
    this.inputContainer = inputContainer;
    this.inputLimit = inputLimit;
    this.inputTitle = inputTitle;
    this.pickPhoto = pickPhoto;
    this.pickPhotoContainer = pickPhotoContainer;
    this.proveTitle = proveTitle;
    this.rootView = rootView;
    this.submitFeedback = submitFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BizProfileFeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizProfileFeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root reaches bind; the parent, if given, only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_profile_feed_back_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizProfileFeedBackActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_limit;
      TextView inputLimit = ViewBindings.findChildViewById(rootView, id);
      if (inputLimit == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.pick_photo;
      // Any view type is accepted for pick_photo because the target type is View; only a missing
      // id fails here.
      View pickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pickPhoto == null) {
        break missingId;
      }

      id = R.id.pick_photo_container;
      GridLayout pickPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickPhotoContainer == null) {
        break missingId;
      }

      id = R.id.prove_title;
      TextView proveTitle = ViewBindings.findChildViewById(rootView, id);
      if (proveTitle == null) {
        break missingId;
      }

      // rootLayout is the root cast for the public rootView field; because the cast sits between
      // lookups, a root that is not a ConstraintLayout throws ClassCastException before
      // submit_feedback is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.submit_feedback;
      Button submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      // Here rootView is the method's argument and is passed as rootView_, while rootLayout
      // becomes the public rootView field.
      return new BizProfileFeedBackActivityBinding((ConstraintLayout) rootView, back, headerContainer,
          input, inputContainer, inputLimit, inputTitle, pickPhoto, pickPhotoContainer,
          proveTitle, rootLayout, submitFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

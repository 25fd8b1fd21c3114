/*
 * Binds the biz_home_how_to_use_activity layout. inflate produces the view tree, and bind resolves
 * the back and howToStudyImage ImageViews beneath the root. It returns a holder whose getRoot
 * gives the root cast to ConstraintLayout. A missing child aborts with a NullPointerException
 * naming its resource id, so callers never get a partly filled binding.
 */
package com.calvilio.st.biz.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.home.R;

public final class BizHomeHowToUseActivityBinding implements ViewBinding {
  /**
   * Holds the cast layout root itself. Unlike the child fields it is private and is reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView howToStudyImage;

  private BizHomeHowToUseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView howToStudyImage) {
    this.rootView = rootView;
    this.back = back;
    this.howToStudyImage = howToStudyImage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizHomeHowToUseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHomeHowToUseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so a null parent together with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.biz_home_how_to_use_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHomeHowToUseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search only descendants of rootView, so a root that is not a ViewGroup fails the
    // first lookup and reports R.id.back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.how_to_study_image;
      ImageView howToStudyImage = ViewBindings.findChildViewById(rootView, id);
      if (howToStudyImage == null) {
        break missingId;
      }

      return new BizHomeHowToUseActivityBinding((ConstraintLayout) rootView, back, howToStudyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

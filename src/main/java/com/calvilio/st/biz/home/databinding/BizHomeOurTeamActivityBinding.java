/*
 * Wraps the inflated biz_home_our_team_activity layout. inflate builds the view tree and hands it
 * to bind, which looks up the two required child image views by id and throws if either is absent.
 * A returned binding therefore always holds a non-null root, back and detailImage.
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

/**
 * View holder for biz_home_our_team_activity: the root plus back and detailImage.
 */
public final class BizHomeOurTeamActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView detailImage;

  private BizHomeOurTeamActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView detailImage) {
    this.rootView = rootView;
    this.back = back;
    this.detailImage = detailImage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizHomeOurTeamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHomeOurTeamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false still gives the root layout params that fit
    // that parent; it is added below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_home_our_team_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHomeOurTeamActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id set to the first view that was not
    // found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new BizHomeOurTeamActivityBinding((ConstraintLayout) rootView, back, detailImage);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

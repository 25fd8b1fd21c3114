/*
 * Binds the biz_home_about_xxm_activity layout. Both inflate overloads build the view tree and
 * hand its root to bind, which looks up the back and homeAboutXxmImage ImageViews by id. bind
 * stores them with the root ConstraintLayout in final fields. The private constructor means every
 * instance comes from bind, so no field is null once built.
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

public final class BizHomeAboutXxmActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView homeAboutXxmImage;

  private BizHomeAboutXxmActivityBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView back, @NonNull ImageView homeAboutXxmImage) {
    this.rootView_ = rootView_;
    this.back = back;
    this.homeAboutXxmImage = homeAboutXxmImage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BizHomeAboutXxmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHomeAboutXxmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and the attaching
    // happens below. Passing true for attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.biz_home_about_xxm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHomeAboutXxmActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id set to the first missing
    // view for the error message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.home_about_xxm_image;
      ImageView homeAboutXxmImage = ViewBindings.findChildViewById(rootView, id);
      if (homeAboutXxmImage == null) {
        break missingId;
      }

      // The root is cast without a lookup, so the layout's top element must be a ConstraintLayout
      // or this throws ClassCastException.
      return new BizHomeAboutXxmActivityBinding((ConstraintLayout) rootView, back,
          homeAboutXxmImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

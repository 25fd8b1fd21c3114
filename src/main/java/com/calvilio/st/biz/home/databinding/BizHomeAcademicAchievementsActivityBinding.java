/*
 * Turns the biz_home_academic_achievements_activity layout into typed references. Both inflate
 * overloads end in bind, which requires a back ImageView and a detailImage ImageView under the
 * root and stops at the first one missing. The root is cast to ConstraintLayout and returned by
 * getRoot, so the layout's top element must be that class or a subclass.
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

public final class BizHomeAcademicAchievementsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView detailImage;

  private BizHomeAcademicAchievementsActivityBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView back, @NonNull ImageView detailImage) {
    this.rootView_ = rootView_;
    this.back = back;
    this.detailImage = detailImage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BizHomeAcademicAchievementsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHomeAcademicAchievementsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_home_academic_achievements_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHomeAcademicAchievementsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit. Any null lookup breaks here and skips
    // construction, with id naming the view that was not found.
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

      return new BizHomeAcademicAchievementsActivityBinding((ConstraintLayout) rootView, back,
          detailImage);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

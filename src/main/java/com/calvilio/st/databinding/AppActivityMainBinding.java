/*
 * View binding for layout app_activity_main. inflate builds the view tree and hands it to bind.
 * bind looks up the bottom navigation view and the fragment container by id and keeps them in
 * final fields. The root ConstraintLayout is held twice: privately for getRoot and publicly as
 * rootView, and both hold the same object.
 */
package com.calvilio.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calvilio.st.R;

public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout rootView;

  private AppActivityMainBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same instance as the public rootView field; bind passes the one root to both parameters.
    return rootView_;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent only supplies layout params, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // Leave the block at the first missing child view and report its id.
    int id;
    // Lookups run bottom navigation first, then fragment container. If both are missing,
    // bottom_navigation_view is the one reported.
    missingId: {
      id = R.id.bottom_navigation_view;
      // findChildViewById searches the descendants of rootView. A view with this id but another
      // class fails with ClassCastException at this assignment.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Cast happens only after both children are found. A root that is not a ConstraintLayout
      // therefore raises ClassCastException, not the missing-id error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new AppActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          fragmentContainer, rootView_);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, such as
    // com.calvilio.st:id/fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

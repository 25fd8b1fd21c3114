/*
 * Binds the biz_profile_my_homeworks_fragment layout, whose ConstraintLayout root holds a
 * RecyclerView and a LinearLayout that bind finds by id. The inflate overloads build the tree and
 * pass its root to bind, which looks up the RecyclerView first and then the LinearLayout. If
 * either is absent, bind throws naming that id, so no binding is created with a missing view.
 */
package com.calvilio.st.biz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.profile.R;

public final class BizProfileMyHomeworksFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myHomeworksRecyclerView;

  @NonNull
  public final LinearLayout otherWithoutDataLayout;

  /**
   * Private, so instances come only from bind, and both children are non-null for the binding's
   * whole life.
   */
  private BizProfileMyHomeworksFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myHomeworksRecyclerView,
      @NonNull LinearLayout otherWithoutDataLayout) {
    this.rootView = rootView;
    this.myHomeworksRecyclerView = myHomeworksRecyclerView;
    this.otherWithoutDataLayout = otherWithoutDataLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileMyHomeworksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach stays false during inflation so the layout root, not the parent, reaches bind; the root
   * is added to parent afterwards only when asked, which requires parent to be non-null.
   */
  @NonNull
  public static BizProfileMyHomeworksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_profile_my_homeworks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout, and both ids must be found among its descendants, not on
   * the root itself.
   */
  @NonNull
  public static BizProfileMyHomeworksFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.my_homeworks_recycler_view;
      RecyclerView myHomeworksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myHomeworksRecyclerView == null) {
        break missingId;
      }

      id = R.id.other_without_data_layout;
      LinearLayout otherWithoutDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherWithoutDataLayout == null) {
        break missingId;
      }

      return new BizProfileMyHomeworksFragmentBinding((ConstraintLayout) rootView,
          myHomeworksRecyclerView, otherWithoutDataLayout);
    }
    // If my_homeworks_recycler_view is missing, id still holds that id and
    // other_without_data_layout is never looked up, so the message names only the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

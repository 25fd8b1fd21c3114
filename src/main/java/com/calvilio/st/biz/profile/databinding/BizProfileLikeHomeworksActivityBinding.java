/*
 * Binds the biz_profile_like_homeworks_activity layout. The inflate overloads build the view tree
 * and pass its root to bind, which finds the four child views by id, in declaration order, and
 * wraps them together with the ConstraintLayout root. If a child is missing, bind stops with an
 * exception naming the first absent id, so a binding always holds all four views.
 */
package com.calvilio.st.biz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.profile.R;

public final class BizProfileLikeHomeworksActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout only after all four
   * children are found, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RecyclerView likeHomeworksRecyclerView;

  @NonNull
  public final LinearLayout likeWithoutDataContainer;

  private BizProfileLikeHomeworksActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout headerContainer,
      @NonNull RecyclerView likeHomeworksRecyclerView,
      @NonNull LinearLayout likeWithoutDataContainer) {
    this.rootView = rootView;
    this.back = back;
    this.headerContainer = headerContainer;
    this.likeHomeworksRecyclerView = likeHomeworksRecyclerView;
    this.likeWithoutDataContainer = likeWithoutDataContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizProfileLikeHomeworksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root itself, so bind receives the layout root rather
   * than the parent. Passing attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static BizProfileLikeHomeworksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_profile_like_homeworks_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout whose descendants carry the four ids; the search does not
   * match the root itself.
   */
  @NonNull
  public static BizProfileLikeHomeworksActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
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

      id = R.id.like_homeworks_recycler_view;
      RecyclerView likeHomeworksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (likeHomeworksRecyclerView == null) {
        break missingId;
      }

      id = R.id.like_without_data_container;
      LinearLayout likeWithoutDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeWithoutDataContainer == null) {
        break missingId;
      }

      return new BizProfileLikeHomeworksActivityBinding((ConstraintLayout) rootView, back,
          headerContainer, likeHomeworksRecyclerView, likeWithoutDataContainer);
    }
    // Only reached after a break, with id holding the failed lookup. For example, if back was
    // found but header_container was not, the message names header_container and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

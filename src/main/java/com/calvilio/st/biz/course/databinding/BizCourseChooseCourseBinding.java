/*
 * Wraps the choose-course layout so callers reach its child views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind finds the course list, the no-data panel and the swipe-refresh
 * container by id and stores them with the root in final fields. If any of the three is absent,
 * bind throws instead of returning a partial object, so every field of a constructed instance is
 * non-null and fixed for its lifetime.
 */
package com.calvilio.st.biz.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.course.R;

public final class BizCourseChooseCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chooseCourseRecyclerView;

  @NonNull
  public final LinearLayout courseWithoutDataLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BizCourseChooseCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chooseCourseRecyclerView,
      @NonNull LinearLayout courseWithoutDataLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.chooseCourseRecyclerView = chooseCourseRecyclerView;
    this.courseWithoutDataLayout = courseWithoutDataLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseChooseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root picks up layout params that suit it; attaching is done
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_course_choose_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseChooseCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block knows which view to name; the order of the checks
    // decides which one is reported when several are missing.
    missingId: {
      id = R.id.choose_course_recycler_view;
      RecyclerView chooseCourseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCourseRecyclerView == null) {
        break missingId;
      }

      id = R.id.course_without_data_layout;
      LinearLayout courseWithoutDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseWithoutDataLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new BizCourseChooseCourseBinding((ConstraintLayout) rootView, chooseCourseRecyclerView,
          courseWithoutDataLayout, swipeRefreshLayout);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

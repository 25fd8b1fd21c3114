/*
 * Binds the views of the biz_course_my_course layout. inflate builds the view tree from the layout
 * resource, attaches it to a parent only when asked, and hands the root to bind. bind looks up the
 * empty-state LinearLayout, the RecyclerView and the SwipeRefreshLayout by ID and stores them in
 * final fields. Callers use getRoot as the content view and reach the children through the public
 * fields without further lookups.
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

public final class BizCourseMyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout courseWithoutDataLayout;

  @NonNull
  public final RecyclerView myCourseRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BizCourseMyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout courseWithoutDataLayout,
      @NonNull RecyclerView myCourseRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.courseWithoutDataLayout = courseWithoutDataLayout;
    this.myCourseRecyclerView = myCourseRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view. Attaching happens below only when requested, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.biz_course_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseMyCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. For example, if course_without_data_layout is present but
    // my_course_recycler_view is not, the exception names the recycler view and swipeRefreshLayout
    // is never searched.
    missingId: {
      id = R.id.course_without_data_layout;
      LinearLayout courseWithoutDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseWithoutDataLayout == null) {
        break missingId;
      }

      id = R.id.my_course_recycler_view;
      RecyclerView myCourseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCourseRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type fails
      // with a ClassCastException.
      return new BizCourseMyCourseBinding((ConstraintLayout) rootView, courseWithoutDataLayout,
          myCourseRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

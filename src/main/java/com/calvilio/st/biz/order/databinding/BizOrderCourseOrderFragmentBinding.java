/*
 * Binds the biz_order_course_order_fragment layout to typed fields: its ConstraintLayout root, the
 * course order RecyclerView, the LinearLayout for the no-data state and the SwipeRefreshLayout.
 * Both inflate methods end in bind, which looks up each child by id and builds the binding only
 * when all three are found. The fields are final and set once, in the private constructor.
 */
package com.calvilio.st.biz.order.databinding;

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

import com.calvilio.st.biz.order.R;

public final class BizOrderCourseOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseOrderRecyclerView;

  @NonNull
  public final LinearLayout courseWithoutDataLayout;

  @NonNull
  public final SwipeRefreshLayout swiperLayout;

  private BizOrderCourseOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView courseOrderRecyclerView, @NonNull LinearLayout courseWithoutDataLayout,
      @NonNull SwipeRefreshLayout swiperLayout) {
    this.rootView = rootView;
    this.courseOrderRecyclerView = courseOrderRecyclerView;
    this.courseWithoutDataLayout = courseWithoutDataLayout;
    this.swiperLayout = swiperLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizOrderCourseOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the root in the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToParent false, so the parent still supplies layout
   * parameters, and is then added by hand. Passing attachToParent true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static BizOrderCourseOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_order_course_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizOrderCourseOrderFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. When a view is absent, break leaves the block
    // with that id still set, and the exception names that resource.
    missingId: {
      id = R.id.course_order_recycler_view;
      RecyclerView courseOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.course_without_data_layout;
      LinearLayout courseWithoutDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseWithoutDataLayout == null) {
        break missingId;
      }

      id = R.id.swiper_layout;
      SwipeRefreshLayout swiperLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BizOrderCourseOrderFragmentBinding((ConstraintLayout) rootView,
          courseOrderRecyclerView, courseWithoutDataLayout, swiperLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

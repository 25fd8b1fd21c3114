/*
 * Binds the biz_order_course_order_item row layout to typed fields for its ConstraintLayout root
 * and five children: the content container, course name text, item layout, right arrow image and
 * timestamp text. inflate always ends in bind, which resolves the five ids in order and returns a
 * binding only when every one is found. Otherwise bind throws a NullPointerException naming the
 * first absent id. The fields are final, so a binding keeps the same views for its lifetime.
 */
package com.calvilio.st.biz.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.order.R;

public final class BizOrderCourseOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contextContainer;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ConstraintLayout courseOrderItemLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView timeStampDate;

  private BizOrderCourseOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contextContainer, @NonNull TextView courseName,
      @NonNull ConstraintLayout courseOrderItemLayout, @NonNull ImageView rightArrow,
      @NonNull TextView timeStampDate) {
    this.rootView = rootView;
    this.contextContainer = contextContainer;
    this.courseName = courseName;
    this.courseOrderItemLayout = courseOrderItemLayout;
    this.rightArrow = rightArrow;
    this.timeStampDate = timeStampDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizOrderCourseOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizOrderCourseOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout parameters. The view is
    // attached by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_order_course_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizOrderCourseOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break path reaches the throw with id set to the view just searched for, since each id is
    // stored before its lookup.
    missingId: {
      id = R.id.context_container;
      ConstraintLayout contextContainer = ViewBindings.findChildViewById(rootView, id);
      if (contextContainer == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_order_item_layout;
      ConstraintLayout courseOrderItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseOrderItemLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.time_stamp_date;
      TextView timeStampDate = ViewBindings.findChildViewById(rootView, id);
      if (timeStampDate == null) {
        break missingId;
      }

      // Casting the given root to ConstraintLayout throws ClassCastException if the layout's root
      // is of another type.
      return new BizOrderCourseOrderItemBinding((ConstraintLayout) rootView, contextContainer,
          courseName, courseOrderItemLayout, rightArrow, timeStampDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

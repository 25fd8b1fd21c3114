/*
 * Holds typed references to the views of the order detail layout so callers avoid repeated id
 * lookups. A caller either inflates the layout through one of the inflate methods or wraps an
 * existing view with bind. Both paths end in bind, which looks up every required child by id and
 * builds the instance only when all of them exist. An absent child aborts binding with an
 * exception that names that id. All references are final and fixed at construction, and getRoot
 * exposes the ConstraintLayout root.
 */
package com.calvilio.st.biz.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.order.R;

/**
 * Instances come only from bind, since the constructor is private, so every field below has passed
 * the non-null lookup check.
 */
public final class BizOrderOrderDetailActivityBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached through getRoot so a caller can pass it to
   * setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final TextView addressDetail;

  /**
   * OrderDetailActivity makes this visible only for orders whose status is "0", at the same time
   * as it fills orderAmount.
   */
  @NonNull
  public final TextView amountIcon;

  /**
   * OrderDetailActivity calls onBackPressed when this view is clicked.
   */
  @NonNull
  public final ImageView back;

  /**
   * The click handler in OrderDetailActivity puts the current text of orderId on the clipboard.
   */
  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView locateIcon;

  @NonNull
  public final TextView mobile;

  /**
   * Receives the amount divided by 100 and formatted with two decimals, only for status "0".
   */
  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final ConstraintLayout orderContainer;

  /**
   * Receives the order creation time, formatted as year.month.day followed by the time.
   */
  @NonNull
  public final TextView orderDay;

  @NonNull
  public final View orderDivider;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final LinearLayout orderIdContainer;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout orderTimeContainer;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * userName, addressDetail and mobile are filled from the order's extra info data, each only when
   * its value is present.
   */
  @NonNull
  public final TextView userName;

  private BizOrderOrderDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull TextView addressDetail,
      @NonNull TextView amountIcon, @NonNull ImageView back, @NonNull TextView copy,
      @NonNull TextView courseTitle, @NonNull ConstraintLayout headerContainer,
      @NonNull ImageView locateIcon, @NonNull TextView mobile, @NonNull TextView orderAmount,
      @NonNull ConstraintLayout orderContainer, @NonNull TextView orderDay,
      @NonNull View orderDivider, @NonNull TextView orderId,
      @NonNull LinearLayout orderIdContainer, @NonNull TextView orderStatus,
      @NonNull LinearLayout orderTimeContainer, @NonNull ConstraintLayout userInfoContainer,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressDetail = addressDetail;
    this.amountIcon = amountIcon;
    this.back = back;
    this.copy = copy;
    this.courseTitle = courseTitle;
    this.headerContainer = headerContainer;
    this.locateIcon = locateIcon;
    this.mobile = mobile;
    this.orderAmount = orderAmount;
    this.orderContainer = orderContainer;
    this.orderDay = orderDay;
    this.orderDivider = orderDivider;
    this.orderId = orderId;
    this.orderIdContainer = orderIdContainer;
    this.orderStatus = orderStatus;
    this.orderTimeContainer = orderTimeContainer;
    this.userInfoContainer = userInfoContainer;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes that need a parent are not turned into
   * layout params.
   */
  @NonNull
  public static BizOrderOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizOrderOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params and the
    // returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.biz_order_order_detail_activity, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view checks are the same for freshly
    // inflated and existing views.
    return bind(root);
  }

  @NonNull
  public static BizOrderOrderDetailActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below.
    missingId: {
      id = R.id.address_container;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_detail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.amount_icon;
      TextView amountIcon = ViewBindings.findChildViewById(rootView, id);
      if (amountIcon == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.locate_icon;
      ImageView locateIcon = ViewBindings.findChildViewById(rootView, id);
      if (locateIcon == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_container;
      ConstraintLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.order_day;
      TextView orderDay = ViewBindings.findChildViewById(rootView, id);
      if (orderDay == null) {
        break missingId;
      }

      id = R.id.order_divider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_id_container;
      LinearLayout orderIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderIdContainer == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time_container;
      LinearLayout orderTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeContainer == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BizOrderOrderDetailActivityBinding((ConstraintLayout) rootView, addressContainer,
          addressDetail, amountIcon, back, copy, courseTitle, headerContainer, locateIcon, mobile,
          orderAmount, orderContainer, orderDay, orderDivider, orderId, orderIdContainer,
          orderStatus, orderTimeContainer, userInfoContainer, userName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for layout biz_wechatpay_pay_entry_activity. inflate builds the view tree, attaches
 * it to a parent only when asked, and passes it to bind. bind looks up 25 child views by id and
 * returns a binding that holds each one as a public final field. Lookups run in a fixed order, and
 * the first absent id ends the search with a NullPointerException. WXPayEntryActivity reads these
 * fields to fill in order details and switch between the success, cancel and fail panels.
 */
package com.calvilio.st.wxapi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.wxapi.R;

public final class BizWechatpayPayEntryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView money;

  @NonNull
  public final ConstraintLayout moneyContainer;

  @NonNull
  public final TextView moneyIcon;

  @NonNull
  public final ConstraintLayout orderContainer;

  @NonNull
  public final TextView orderCreatedDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final ConstraintLayout orderLine;

  @NonNull
  public final LinearLayout orderNumber;

  @NonNull
  public final LinearLayout orderTime;

  @NonNull
  public final ConstraintLayout orderTopLine;

  @NonNull
  public final LinearLayout orderType;

  @NonNull
  public final FrameLayout paymentStatus;

  @NonNull
  public final ConstraintLayout paymentStatusCancel;

  @NonNull
  public final ConstraintLayout paymentStatusContainer;

  @NonNull
  public final ConstraintLayout paymentStatusFail;

  @NonNull
  public final ConstraintLayout paymentStatusSuccess;

  @NonNull
  public final ImageView statusCancelImg;

  @NonNull
  public final TextView statusCancelText;

  @NonNull
  public final ImageView statusFailImg;

  @NonNull
  public final TextView statusFailText;

  @NonNull
  public final ImageView statusSuccessImg;

  @NonNull
  public final TextView statusSuccessText;

  /**
   * Private, and called only from bind. Its parameters are positional and many share a type, so
   * reordering them would compile and silently bind the wrong views.
   */
  private BizWechatpayPayEntryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull View divider, @NonNull ConstraintLayout headerContainer,
      @NonNull TextView money, @NonNull ConstraintLayout moneyContainer,
      @NonNull TextView moneyIcon, @NonNull ConstraintLayout orderContainer,
      @NonNull TextView orderCreatedDate, @NonNull TextView orderId,
      @NonNull ConstraintLayout orderLine, @NonNull LinearLayout orderNumber,
      @NonNull LinearLayout orderTime, @NonNull ConstraintLayout orderTopLine,
      @NonNull LinearLayout orderType, @NonNull FrameLayout paymentStatus,
      @NonNull ConstraintLayout paymentStatusCancel,
      @NonNull ConstraintLayout paymentStatusContainer,
      @NonNull ConstraintLayout paymentStatusFail, @NonNull ConstraintLayout paymentStatusSuccess,
      @NonNull ImageView statusCancelImg, @NonNull TextView statusCancelText,
      @NonNull ImageView statusFailImg, @NonNull TextView statusFailText,
      @NonNull ImageView statusSuccessImg, @NonNull TextView statusSuccessText) {
    this.rootView = rootView;
    this.back = back;
    this.divider = divider;
    this.headerContainer = headerContainer;
    this.money = money;
    this.moneyContainer = moneyContainer;
    this.moneyIcon = moneyIcon;
    this.orderContainer = orderContainer;
    this.orderCreatedDate = orderCreatedDate;
    this.orderId = orderId;
    this.orderLine = orderLine;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.orderTopLine = orderTopLine;
    this.orderType = orderType;
    this.paymentStatus = paymentStatus;
    this.paymentStatusCancel = paymentStatusCancel;
    this.paymentStatusContainer = paymentStatusContainer;
    this.paymentStatusFail = paymentStatusFail;
    this.paymentStatusSuccess = paymentStatusSuccess;
    this.statusCancelImg = statusCancelImg;
    this.statusCancelText = statusCancelText;
    this.statusFailImg = statusFailImg;
    this.statusFailText = statusFailText;
    this.statusSuccessImg = statusSuccessImg;
    this.statusSuccessText = statusSuccessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizWechatpayPayEntryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizWechatpayPayEntryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so parent only supplies layout params. Attaching is done
    // below by addView.
    View root = inflater.inflate(R.layout.biz_wechatpay_pay_entry_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizWechatpayPayEntryActivityBinding bind(@NonNull View rootView) {
    // Leave the block at the first missing child view and report its id.
    int id;
    missingId: {
      // Ids are checked in alphabetical order. If both money and order_id are missing, money is
      // the one reported, because it is checked first.
      id = R.id.back;
      // findChildViewById searches the descendants of rootView. A view with this id but a
      // different class throws ClassCastException here, not the missing-id error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_container;
      ConstraintLayout moneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = R.id.money_icon;
      TextView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.order_container;
      ConstraintLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.order_created_date;
      TextView orderCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (orderCreatedDate == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_line;
      ConstraintLayout orderLine = ViewBindings.findChildViewById(rootView, id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.order_number;
      LinearLayout orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_time;
      LinearLayout orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_top_line;
      ConstraintLayout orderTopLine = ViewBindings.findChildViewById(rootView, id);
      if (orderTopLine == null) {
        break missingId;
      }

      id = R.id.order_type;
      LinearLayout orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      // The FrameLayout wrapper is looked up only to be exposed as a field. No code shown here
      // reads it.
      id = R.id.payment_status;
      FrameLayout paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.payment_status_cancel;
      ConstraintLayout paymentStatusCancel = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusCancel == null) {
        break missingId;
      }

      id = R.id.payment_status_container;
      ConstraintLayout paymentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusContainer == null) {
        break missingId;
      }

      id = R.id.payment_status_fail;
      ConstraintLayout paymentStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusFail == null) {
        break missingId;
      }

      id = R.id.payment_status_success;
      ConstraintLayout paymentStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusSuccess == null) {
        break missingId;
      }

      id = R.id.status_cancel_img;
      ImageView statusCancelImg = ViewBindings.findChildViewById(rootView, id);
      if (statusCancelImg == null) {
        break missingId;
      }

      id = R.id.status_cancel_text;
      TextView statusCancelText = ViewBindings.findChildViewById(rootView, id);
      if (statusCancelText == null) {
        break missingId;
      }

      id = R.id.status_fail_img;
      ImageView statusFailImg = ViewBindings.findChildViewById(rootView, id);
      if (statusFailImg == null) {
        break missingId;
      }

      id = R.id.status_fail_text;
      TextView statusFailText = ViewBindings.findChildViewById(rootView, id);
      if (statusFailText == null) {
        break missingId;
      }

      id = R.id.status_success_img;
      ImageView statusSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (statusSuccessImg == null) {
        break missingId;
      }

      id = R.id.status_success_text;
      TextView statusSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (statusSuccessText == null) {
        break missingId;
      }

      // The root is cast only after all 25 children are found. A wrong root type therefore
      // surfaces as ClassCastException, never as a missing-id report.
      return new BizWechatpayPayEntryActivityBinding((ConstraintLayout) rootView, back, divider,
          headerContainer, money, moneyContainer, moneyIcon, orderContainer, orderCreatedDate,
          orderId, orderLine, orderNumber, orderTime, orderTopLine, orderType, paymentStatus,
          paymentStatusCancel, paymentStatusContainer, paymentStatusFail, paymentStatusSuccess,
          statusCancelImg, statusCancelText, statusFailImg, statusFailText, statusSuccessImg,
          statusSuccessText);
    }
    // Reached only through a break, so id is the first lookup that failed. getResourceName gives
    // the package:type/entry form, such as com.calvilio.st.wxapi:id/money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

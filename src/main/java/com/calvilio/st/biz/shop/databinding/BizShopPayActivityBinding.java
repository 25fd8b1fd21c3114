/*
 * Holds typed references to the views of the payment screen layout, so the activity can read and
 * update them without repeated lookups. The two inflate methods build the view tree from
 * biz_shop_pay_activity and pass its root to bind. bind finds each of nineteen child views by id
 * and hands them, with the root, to the private constructor. If any child is absent, bind throws
 * at once, naming the first missing id, so a returned instance always has every field set. getRoot
 * exposes the root for setContentView.
 */
package com.calvilio.st.biz.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.shop.R;

/**
 * 支付界面
 */
@SuppressWarnings("unused")
public final class BizShopPayActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PayActivity shows this once a valid address arrives, and hides lackAddressPlaceholder at the
   * same moment.
   */
  @NonNull
  public final LinearLayout addressContainer;

  /**
   * Receives only the detail part of the address; province, city and district are not shown here.
   */
  @NonNull
  public final TextView addressDetail;

  /**
   * Looked up from arrow_icon like the other views, so bind fails if the layout lacks it.
   */
  @NonNull
  public final ImageView arrowIcon;

  /**
   * 返回键
   */
  @NonNull
  public final ImageView back;

  /**
   * 底部栏价格
   */
  @NonNull
  public final TextView bottomPrice;

  /**
   * 确认按钮
   */
  @NonNull
  public final Button confirmButton;

  /**
   * 头部容器
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * 无地址占位
   */
  @NonNull
  public final TextView lackAddressPlaceholder;

  /**
   * 定位图标
   */
  @NonNull
  public final ImageView locateIcon;

  /**
   * 姓名手机
   */
  @NonNull
  public final TextView nameWithMobile;

  /**
   * 商品描述图片
   */
  @NonNull
  public final ImageView paymentImageDescription;

  /**
   * 支付信息卡片
   */
  @NonNull
  public final LinearLayout paymentInfoCard;

  /**
   * 支付信息容器
   */
  @NonNull
  public final ConstraintLayout paymentInfoContainer;

  /**
   * A LinearLayout separate from the RadioGroup paymentSelectionContainer; it must exist with id
   * payment_selection_card or bind throws.
   */
  @NonNull
  public final LinearLayout paymentSelectionCard;

  /**
   * 支付选择容器
   */
  @NonNull
  public final RadioGroup paymentSelectionContainer;

  /**
   * 商品描述
   */
  @NonNull
  public final TextView paymentTextDescription;

  /**
   * 商品价格
   */
  @NonNull
  public final TextView price;

  /**
   * 选择地址容器
   */
  @NonNull
  public final LinearLayout selectAddressContainer;

  /**
   * Required like every other field: a layout without wechat_icon makes bind throw instead of
   * leaving this null.
   */
  @NonNull
  public final ImageView wechatIcon;

  /**
   * Private so instances only come from bind, which has already checked every view for null; the
   * constructor stores the references without checks of its own.
   */
  private BizShopPayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull TextView addressDetail,
      @NonNull ImageView arrowIcon, @NonNull ImageView back, @NonNull TextView bottomPrice,
      @NonNull Button confirmButton, @NonNull ConstraintLayout headerContainer,
      @NonNull TextView lackAddressPlaceholder, @NonNull ImageView locateIcon,
      @NonNull TextView nameWithMobile, @NonNull ImageView paymentImageDescription,
      @NonNull LinearLayout paymentInfoCard, @NonNull ConstraintLayout paymentInfoContainer,
      @NonNull LinearLayout paymentSelectionCard, @NonNull RadioGroup paymentSelectionContainer,
      @NonNull TextView paymentTextDescription, @NonNull TextView price,
      @NonNull LinearLayout selectAddressContainer, @NonNull ImageView wechatIcon) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressDetail = addressDetail;
    this.arrowIcon = arrowIcon;
    this.back = back;
    this.bottomPrice = bottomPrice;
    this.confirmButton = confirmButton;
    this.headerContainer = headerContainer;
    this.lackAddressPlaceholder = lackAddressPlaceholder;
    this.locateIcon = locateIcon;
    this.nameWithMobile = nameWithMobile;
    this.paymentImageDescription = paymentImageDescription;
    this.paymentInfoCard = paymentInfoCard;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentSelectionCard = paymentSelectionCard;
    this.paymentSelectionContainer = paymentSelectionContainer;
    this.paymentTextDescription = paymentTextDescription;
    this.price = price;
    this.selectAddressContainer = selectAddressContainer;
    this.wechatIcon = wechatIcon;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View the
   * interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent and no attaching, for screens that pass the root to setContentView,
   * as PayActivity does.
   */
  @NonNull
  public static BizShopPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it by hand after
   * inflation.
   */
  @NonNull
  public static BizShopPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.biz_shop_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizShopPayActivityBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the view that was not found.
    int id;
    // Each lookup either fills a local or breaks out of this labeled block; the return at its end
    // is reached only when all nineteen views were found.
    missingId: {
      id = R.id.address_container;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which triggers the break.
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_detail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_price;
      TextView bottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrice == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.lack_address_placeholder;
      TextView lackAddressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lackAddressPlaceholder == null) {
        break missingId;
      }

      id = R.id.locate_icon;
      ImageView locateIcon = ViewBindings.findChildViewById(rootView, id);
      if (locateIcon == null) {
        break missingId;
      }

      id = R.id.name_with_mobile;
      TextView nameWithMobile = ViewBindings.findChildViewById(rootView, id);
      if (nameWithMobile == null) {
        break missingId;
      }

      id = R.id.payment_image_description;
      ImageView paymentImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentImageDescription == null) {
        break missingId;
      }

      id = R.id.payment_info_card;
      LinearLayout paymentInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoCard == null) {
        break missingId;
      }

      id = R.id.payment_info_container;
      ConstraintLayout paymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoContainer == null) {
        break missingId;
      }

      id = R.id.payment_selection_card;
      LinearLayout paymentSelectionCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionCard == null) {
        break missingId;
      }

      id = R.id.payment_selection_container;
      RadioGroup paymentSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionContainer == null) {
        break missingId;
      }

      id = R.id.payment_text_description;
      TextView paymentTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextDescription == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.select_address_container;
      LinearLayout selectAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressContainer == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      // By this point every local is non-null, which is what lets the fields be marked NonNull.
      return new BizShopPayActivityBinding((ConstraintLayout) rootView, addressContainer,
          addressDetail, arrowIcon, back, bottomPrice, confirmButton, headerContainer,
          lackAddressPlaceholder, locateIcon, nameWithMobile, paymentImageDescription,
          paymentInfoCard, paymentInfoContainer, paymentSelectionCard, paymentSelectionContainer,
          paymentTextDescription, price, selectAddressContainer, wechatIcon);
    }
    // Resource name in "package:type/entry" form, for example "com.calvilio.st.biz.shop:id/price".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first id in lookup order that failed; if both
    // back and price are absent, the message names back because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

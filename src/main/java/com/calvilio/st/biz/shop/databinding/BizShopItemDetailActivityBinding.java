/*
 * Builds a typed holder for the goods detail screen layout and exposes fourteen views as final
 * fields: the back and share icons, the banner, name and price, an introduction title and image,
 * and an exchange button, plus the containers and scroll view around them. inflate creates the
 * layout and hands its root to bind. bind looks up each id in field order and builds the holder
 * only when all fourteen are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. The root itself is cast to ConstraintLayout, while the
 * containers are found by id like any other view.
 */
package com.calvilio.st.biz.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.shop.R;

public final class BizShopItemDetailActivityBinding implements ViewBinding {
  /**
   * The view that holds all fourteen fields beneath it, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final Button exchangeButton;

  @NonNull
  public final ConstraintLayout exchangeContainer;

  @NonNull
  public final ConstraintLayout goodsInfoContainer;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView introduceImages;

  @NonNull
  public final ConstraintLayout introduceImagesContainer;

  @NonNull
  public final TextView introduceTitle;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView share;

  private BizShopItemDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView banner,
      @NonNull ConstraintLayout bannerContainer, @NonNull Button exchangeButton,
      @NonNull ConstraintLayout exchangeContainer,
      @NonNull ConstraintLayout goodsInfoContainer, @NonNull TextView goodsName,
      @NonNull TextView goodsPrice, @NonNull ImageView introduceImages,
      @NonNull ConstraintLayout introduceImagesContainer, @NonNull TextView introduceTitle,
      @NonNull ImageView priceIcon, @NonNull ScrollView scrollView, @NonNull ImageView share) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.exchangeButton = exchangeButton;
    this.exchangeContainer = exchangeContainer;
    this.goodsInfoContainer = goodsInfoContainer;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.introduceImages = introduceImages;
    this.introduceImagesContainer = introduceImagesContainer;
    this.introduceTitle = introduceTitle;
    this.priceIcon = priceIcon;
    this.scrollView = scrollView;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizShopItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizShopItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the returned view is the layout root.
    // Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.biz_shop_item_detail_activity, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizShopItemDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the fields. The first null breaks out with id still naming that
    // view, so the views after it are not searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, which lets the error path report exactly the id
      // that failed.
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.exchange_button;
      Button exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.exchange_container;
      ConstraintLayout exchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeContainer == null) {
        break missingId;
      }

      id = R.id.goods_info_container;
      ConstraintLayout goodsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoContainer == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.introduce_images;
      ImageView introduceImages = ViewBindings.findChildViewById(rootView, id);
      if (introduceImages == null) {
        break missingId;
      }

      id = R.id.introduce_images_container;
      ConstraintLayout introduceImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (introduceImagesContainer == null) {
        break missingId;
      }

      id = R.id.introduce_title;
      TextView introduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (introduceTitle == null) {
        break missingId;
      }

      id = R.id.price_icon;
      ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned views; the constructor stores them
      // unchanged.
      return new BizShopItemDetailActivityBinding((ConstraintLayout) rootView, back, banner,
          bannerContainer, exchangeButton, exchangeContainer, goodsInfoContainer, goodsName,
          goodsPrice, introduceImages, introduceImagesContainer, introduceTitle, priceIcon,
          scrollView, share);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view shows up as an exception at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

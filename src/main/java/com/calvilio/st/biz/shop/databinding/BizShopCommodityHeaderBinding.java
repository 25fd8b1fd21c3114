/*
 * Builds a typed holder for the commodity header layout, exposing its seven child views as final
 * fields so callers need no id lookups. inflate creates the layout and hands its root to bind.
 * bind looks up each id in a fixed order and constructs the holder only when every view is found;
 * otherwise it throws, naming the first id that was missing. bind casts the root to
 * ConstraintLayout, so the layout's top element must be one.
 */
package com.calvilio.st.biz.shop.databinding;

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

import com.calvilio.st.biz.shop.R;

public final class BizShopCommodityHeaderBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView checkCoins;

  @NonNull
  public final TextView coinsNumber;

  @NonNull
  public final ImageView exchangeRecordIcon;

  @NonNull
  public final TextView exchangeRecordText;

  @NonNull
  public final ImageView headerBackgroundImage;

  @NonNull
  public final TextView myCoins;

  private BizShopCommodityHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView checkCoins, @NonNull TextView coinsNumber,
      @NonNull ImageView exchangeRecordIcon, @NonNull TextView exchangeRecordText,
      @NonNull ImageView headerBackgroundImage, @NonNull TextView myCoins) {
    this.rootView = rootView;
    this.back = back;
    this.checkCoins = checkCoins;
    this.coinsNumber = coinsNumber;
    this.exchangeRecordIcon = exchangeRecordIcon;
    this.exchangeRecordText = exchangeRecordText;
    this.headerBackgroundImage = headerBackgroundImage;
    this.myCoins = myCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizShopCommodityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizShopCommodityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and the view is added
    // below when asked.
    View root = inflater.inflate(R.layout.biz_shop_commodity_header, parent, false);
    if (attachToParent) {
      // An attachToParent of true therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizShopCommodityHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_coins;
      ImageView checkCoins = ViewBindings.findChildViewById(rootView, id);
      if (checkCoins == null) {
        break missingId;
      }

      id = R.id.coins_number;
      TextView coinsNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinsNumber == null) {
        break missingId;
      }

      id = R.id.exchange_record_icon;
      ImageView exchangeRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordIcon == null) {
        break missingId;
      }

      id = R.id.exchange_record_text;
      TextView exchangeRecordText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordText == null) {
        break missingId;
      }

      id = R.id.header_background_image;
      ImageView headerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.my_coins;
      TextView myCoins = ViewBindings.findChildViewById(rootView, id);
      if (myCoins == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the same root view is kept as the binding's
      // root.
      return new BizShopCommodityHeaderBinding((ConstraintLayout) rootView, back, checkCoins,
          coinsNumber, exchangeRecordIcon, exchangeRecordText, headerBackgroundImage, myCoins);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed holder for the commodity item layout, the same layout the goods adapter inflates
 * for goods rows, and exposes its six child views as final fields. inflate creates the layout and
 * passes the root to bind. bind finds each id in turn and returns the holder once all six exist;
 * otherwise it throws with the resource name of the first one not found. The root is cast to
 * ConstraintLayout, so any other top element fails at that cast.
 */
package com.calvilio.st.biz.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.shop.R;

public final class BizShopCommodityItemBinding implements ViewBinding {
  /**
   * Kept only for getRoot; the six public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewContainer;

  @NonNull
  public final ImageView commodityImage;

  @NonNull
  public final TextView commodityText;

  @NonNull
  public final ImageView costIcon;

  @NonNull
  public final TextView costText;

  @NonNull
  public final CardView itemCardView;

  private BizShopCommodityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewContainer, @NonNull ImageView commodityImage,
      @NonNull TextView commodityText, @NonNull ImageView costIcon, @NonNull TextView costText,
      @NonNull CardView itemCardView) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.commodityImage = commodityImage;
    this.commodityText = commodityText;
    this.costIcon = costIcon;
    this.costText = costText;
    this.itemCardView = itemCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizShopCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizShopCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. Attaching happens explicitly below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.biz_shop_commodity_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizShopCommodityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any missing view jump straight to the exception code, with id set to the one
    // that failed.
    missingId: {
      id = R.id.card_view_container;
      ConstraintLayout cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.commodity_image;
      ImageView commodityImage = ViewBindings.findChildViewById(rootView, id);
      if (commodityImage == null) {
        break missingId;
      }

      id = R.id.commodity_text;
      TextView commodityText = ViewBindings.findChildViewById(rootView, id);
      if (commodityText == null) {
        break missingId;
      }

      id = R.id.cost_icon;
      ImageView costIcon = ViewBindings.findChildViewById(rootView, id);
      if (costIcon == null) {
        break missingId;
      }

      id = R.id.cost_text;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.item_card_view;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new BizShopCommodityItemBinding((ConstraintLayout) rootView, cardViewContainer,
          commodityImage, commodityText, costIcon, costText, itemCardView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows a list of GoodsVO entries in a RecyclerView, where each entry's type selects one of two
 * rows: a header with a back button and a coin count, or a goods row with an image, price and name
 * that opens a detail screen when tapped. getItemViewType reads the type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only the views that layout has. Inside
 * a GridLayoutManager, a span lookup gives header rows two spans and every other row one. Each
 * holder keeps its latest image load, so a recycled holder cancels that load before it shows
 * another entry.
 */
package com.calvilio.st.biz.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.util.ActivityUtils;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.android.comm.ui.list.ElasticRecyclerView;
import com.calvilio.st.biz.shop.R;
import com.calvilio.st.biz.shop.ui.GoodsDetailActivity;
import com.calvilio.st.biz.shop.vo.GoodsItemVO;
import com.calvilio.st.biz.shop.vo.GoodsVO;

import java.util.ArrayList;
import java.util.Optional;

public class GoodsAdapter extends ElasticRecyclerView.Adapter<GoodsVO, GoodsAdapter.ViewHolder> {
    /**
     * These values are matched against GoodsVO.getType, so an entry must carry one of them to get
     * a real layout.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    public GoodsAdapter(ArrayList<GoodsVO> data) {
        super(data);
    }

    /**
     * One holder class serves both layouts. Views that are absent from the inflated layout come
     * back null from findViewById, so only the fields that belong to the bound type may be
     * touched.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView commodityText; // 商品描述
        private final TextView costText; // 消耗牛牛币
        private final ImageView commodityImage; // 商品图片

        private final CardView commodityCardView; // 商品条目

        private final ImageView back;
        private final TextView coinsNum;
        /**
         * Null until the first load with a non-empty URL, and replaced by each later load.
         */
        private CustomTarget<Bitmap> imageTarget; // 最近一次的商品图片加载

        public ViewHolder(View view) {
            super(view);
            commodityText = view.findViewById(R.id.commodity_text);
            costText = view.findViewById(R.id.cost_text);
            commodityImage = view.findViewById(R.id.commodity_image);
            commodityCardView = view.findViewById(R.id.item_card_view);
            back = view.findViewById(R.id.back);
            coinsNum = view.findViewById(R.id.coins_number);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.biz_shop_commodity_header, parent, false);
                break;
            case VIEW_TYPE_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.biz_shop_commodity_item, parent, false);
                break;
            default:
                // An unknown type gets a bare View whose holder fields are all null;
                // onBindViewHolder has no case for it and leaves it alone.
                view = new View(context);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        switch (getItemViewType(position)) {

            case VIEW_TYPE_HEADER:
                // The listener is set again on every bind. It walks from the row to its hosting
                // Activity and does nothing if none is found.
                holder.back.setOnClickListener(v -> {
                    Activity activity = ActivityUtils.getActivity(holder.itemView);
                    if (activity != null)
                        activity.onBackPressed();
                });

                // The size check keeps an out-of-range position from throwing: with five entries,
                // position 5 maps to null and nothing is written. With no header data, the coin
                // text keeps whatever it showed before.
                Optional.ofNullable(getData())
                        .map(vos -> vos.size() > position ? vos.get(position) : null)
                        .map(GoodsVO::getHeaderData)
                        .ifPresent(coins -> {
                            holder.coinsNum.setText(String.valueOf(coins));
                        });
                break;

            case VIEW_TYPE_ITEM:
                // Null when the entry is missing or has no item data; each later step then skips
                // its own work.
                GoodsItemVO goodsItemVO = Optional.ofNullable(getData())
                        .map(vos -> vos.size() > position ? vos.get(position) : null)
                        .map(GoodsVO::getItemData)
                        .orElse(null);
                String imageUrl = Optional.ofNullable(goodsItemVO)
                        .map(GoodsItemVO::getImage)
                        .orElse("");
                // The holder's earlier load is cancelled first, so it cannot land on this row; its
                // clear puts the placeholder back. An empty or missing URL starts no request.
                GlideApp.with(holder.itemView).clear(holder.imageTarget);
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Storing the target lets the next bind of this holder clear it before it
                    // loads a new image.
                    holder.imageTarget = GlideApp
                            .with(holder.itemView)
                            .asBitmap()
                            .load(imageUrl)
                            .placeholder(R.drawable.biz_shop_image_placeholder)
                            .into(new CustomTarget<Bitmap>() {
                                // Puts the decoded bitmap straight onto the row's image view, with
                                // no transition applied.
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    holder.commodityImage.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    holder.commodityImage.setImageDrawable(placeholder);
                                }
                            });
                }
                // Price and name are written only when present, so a recycled row whose values are
                // missing keeps its earlier text.
                Optional.ofNullable(goodsItemVO).map(GoodsItemVO::getPrice).ifPresent(holder.costText::setText);
                Optional.ofNullable(goodsItemVO).map(GoodsItemVO::getName).ifPresent(holder.commodityText::setText);

                holder.commodityCardView.setOnClickListener(v -> {
                    // The id is read at tap time from the entry captured during bind; an empty or
                    // missing id makes the tap do nothing.
                    String goodsId = Optional.ofNullable(goodsItemVO)
                            .map(GoodsItemVO::getId).orElse("");

                    if (!TextUtils.isEmpty(goodsId)) {
                        // The row's own context starts the detail screen, which receives the id
                        // under the "goods_id" extra.
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goods_id", goodsId);
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, header entries included.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list yields VIEW_TYPE_ITEM. Otherwise the entry's own type is returned unchanged,
        // even a type that neither switch case handles.
        return Optional.ofNullable(getData())
                .map(vos -> vos.get(position))
                .map(GoodsVO::getType)
                .orElse(VIEW_TYPE_ITEM);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers get no span lookup and lay out rows as they would without it.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For a list whose first entry is a header, position 0 takes 2 spans and
                    // positions 1 onward take 1 each.
                    switch (getItemViewType(position)) {

                        case VIEW_TYPE_HEADER:
                            return 2;

                        case  VIEW_TYPE_ITEM:
                            return 1;

                        default:
                            return 1;
                    }
                }
            });
        }

        // The superclass still runs its own attach handling after the lookup is set.
        super.onAttachedToRecyclerView(recyclerView);
    }
}

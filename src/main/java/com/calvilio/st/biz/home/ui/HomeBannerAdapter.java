/*
 * Builds the pages of the home banner carousel. The list of BannerVO goes to the base
 * BannerAdapter. onCreateHolder makes one image page per slot and wraps it in a BannerViewHolder.
 * The holder's public imageView field lets the binding code reach the image without a cast from
 * itemView.
 */
package com.calvilio.st.biz.home.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.comm.ui.common.banner.adapter.BannerAdapter;
import com.calvilio.st.biz.home.vo.BannerVO;

import java.util.List;

/**
 * Home banner pages: one full-size ImageView per BannerVO. HomeFragment loads the image and sets
 * the click in its own onBindView.
 */
public class HomeBannerAdapter extends BannerAdapter<BannerVO, HomeBannerAdapter.BannerViewHolder> {

    public HomeBannerAdapter(List<BannerVO> data) {
        super(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The view is made in code, not inflated, so it has no layout params of its own;
        // MATCH_PARENT on both axes makes it fill its parent.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the image to cover the whole page and trims what overflows, so images
        // of another aspect ratio are not letterboxed.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerVO data, int position, int size) {
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so the binding code can load into it directly.
         */
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}

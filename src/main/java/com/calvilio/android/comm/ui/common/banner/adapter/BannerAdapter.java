package com.calvilio.android.comm.ui.common.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 轮播图适配器：每条数据一页
 *
 * @param <T>  数据类型
 * @param <VH> ViewHolder 类型
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The caller's list itself, not a copy.
     */
    private final List<T> data;

    public BannerAdapter(List<T> data) {
        this.data = data;
    }

    /**
     * 创建 ViewHolder；ViewPager2 要求页面布局宽高为 match_parent
     */
    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param data     本页数据
     * @param position 页码
     * @param size     总页数
     */
    public abstract void onBindView(VH holder, T data, int position, int size);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindView(holder, data.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}

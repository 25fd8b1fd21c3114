package com.calvilio.android.comm.ui.list;

/**
 * 监听列表滚动状态监听器
 */
public interface ElasticRecyclerViewScrollListener {

    /**
     * 刷新
     *
     * @return true:表示正在刷新 false:表示结束刷新
     */
    boolean onRefresh();

    /**
     * 滚动到底
     *
     * @return true:表示正在加载 false:表示结束加载
     */
    boolean onReachBottom();

}

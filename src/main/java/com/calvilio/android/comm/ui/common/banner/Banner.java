/*
 * Combines a ViewPager2 and an optional CircleIndicator in one frame. The pager fills the frame,
 * and every page selection, adapter change or indicator change calls updateIndicator so the dots
 * show the adapter's item count and the current page. setAdapter and setIndicator may be called in
 * either order, because updateIndicator does nothing without an indicator and counts zero pages
 * without an adapter.
 */
package com.calvilio.android.comm.ui.common.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.calvilio.android.comm.ui.common.banner.adapter.BannerAdapter;
import com.calvilio.android.comm.ui.common.banner.indicator.CircleIndicator;

/**
 * 轮播图：以 ViewPager2 横向翻页显示适配器的各页，指示器在底部居中显示当前页
 *
 * @param <T>  数据类型
 * @param <BA> 适配器类型
 */
public class Banner<T, BA extends BannerAdapter<T, ?>> extends FrameLayout {

    private final ViewPager2 viewPager;

    private BA adapter;

    private CircleIndicator indicator;

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Keeps the dots in step as the user swipes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        // Refreshes the dots at once so their count follows the new adapter.
        updateIndicator();
        return this;
    }

    public Banner<T, BA> setIndicator(CircleIndicator indicator) {
        // Removes the previous indicator so only one is shown.
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        // 8 dp in pixels, truncated to an int; at density 2.75 this is 22.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = margin;
        // Added after the pager, so it draws on top of the pages.
        addView(indicator, lp);
        updateIndicator();
        return this;
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setPages(adapter == null ? 0 : adapter.getItemCount(), viewPager.getCurrentItem());
        }
    }
}

/*
 * Shows a two-page order screen that keeps a TabLayout and a ViewPager2 in step. onCreate inflates
 * the binding, styles the status bar, wires the back button, then adds the tabs and builds the
 * pager. Both listeners reach the other widget through the shared binding field. Selecting a tab
 * moves the pager to the same index, and swiping selects the tab at that index, so tab i stands
 * for list entry i.
 */
package com.calvilio.st.biz.order.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.order.R;
import com.calvilio.st.biz.order.databinding.BizOrderMyOrderActivityBinding;
import com.calvilio.st.biz.order.ui.fragment.CourseOrderFragment;
import com.calvilio.st.biz.order.ui.fragment.OtherOrderFragment;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {
    private final String TAG = "MyOrderActivity";
    private BizOrderMyOrderActivityBinding binding;
    /**
     * These titles are in display order, and their count and order must match the fragments added
     * to list, because tab and page share positions; a page index without a tab makes getTabAt
     * return null.
     */
    private final String[] tabs = {"课程","其他"};
    /**
     * Filled once in initViewPager; the adapter hands back these same instances instead of
     * building new ones per position.
     */
    private final ArrayList<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizOrderMyOrderActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightStatusBar();
        getWindow().setStatusBarColor(this.getColor(R.color.biz_order_color_background));
        initViewEventHandler();
        initTabLayout();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     *  页面事件处理
     */
    void initViewEventHandler() {
        binding.back.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * 初始化tab
     */
    void initTabLayout() {
        //切换数据：选择TabLayout子选项 -> 切换 Fragment -> 切换 ViewPager2 的 item
        for (String tabTitle : tabs) {
            // The first addTab on an empty TabLayout selects that tab; the listener is registered
            // afterwards, so that selection does not move the pager.
            binding.orderTabLayout.addTab(binding.orderTabLayout.newTab().setText(tabTitle));
        }
        /*
         * 为 TabLayout 添加监听器，以便当用户选择某个选项卡时，程序能够进行相应的操作。
         * 在这里，通过 setCurrentItem() 方法将 viewPager 的当前位置设置为所选选项卡的位置，从而实现 TabLayout 和 ViewPager2 的联动。
         */
        binding.orderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping the second tab gives position 1 and shows the second
                // fragment in list.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * 初始化 ViewPage
     */
    void initViewPager() {
        /*
         * 首先创建了一个包含两个 Fragment 的列表 list，然后通过 setAdapter() 方法来设置适配器 FragmentStateAdapter，
         * 以便将数据绑定到 ViewPager2 中。
         * 在 adapter 中，重写了 createFragment() 和 getItemCount() 方法来提供 Fragment 的创建和统计功能。
         *
         * 最后，使用 registerOnPageChangeCallback() 方法为 viewPager 注册一个页面变化回调函数 OnPageChangeCallback，
         * 以便当用户在不同页面之间滑动时，更新 tabLayout 的选项卡。
         * 在 onPageSelected() 回调函数中，调用 tabLayout 的 selectTab() 方法，将用户所选的页面位置作为参数传递给它，
         * 并将该位置上的选项卡选中。这样，在用户滑动 viewPager 时，TabLayout 也能够同步更新选中的选项卡。
         */
        list.add(new CourseOrderFragment());
        list.add(new OtherOrderFragment());

        // Passing the activity ties the pages to this activity's fragment manager and lifecycle.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return list.get(position);
            }

            @Override
            public int getItemCount() {
                // Two entries, matching the two tab titles.
                return list.size();
            }
        });

        /**
         * 监听滑动界面
         */
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Calling selectTab on a tab that is already selected reaches onTabReselected,
                // which is empty, so a tap and the page change it causes do not loop back into
                // setCurrentItem.
                binding.orderTabLayout.selectTab(binding.orderTabLayout.getTabAt(position));
            }
        });

    }

}

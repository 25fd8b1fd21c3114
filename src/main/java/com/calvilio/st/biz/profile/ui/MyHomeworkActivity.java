/*
 * Shows the user's homework across three tabs, each backed by a fragment in a ViewPager2. The
 * titles in tabs and the fragments in list are paired by index, so tab i shows fragment i, and
 * changing one array without the other breaks the pairing. Selecting a tab moves the pager, and
 * swiping the pager selects the matching tab, so each control keeps the other in step.
 */
package com.calvilio.st.biz.profile.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.databinding.BizProfileActivityMyHomeworkBinding;
import com.calvilio.st.biz.profile.ui.fragment.HardTippedHomeworkFragment;
import com.calvilio.st.biz.profile.ui.fragment.SyncChineseHomeworkFragment;
import com.calvilio.st.biz.profile.ui.fragment.WritingBrushHomeworkFragment;

import java.util.ArrayList;

public class MyHomeworkActivity extends BaseActivity {

    private final String TAG = MyHomeworkActivity.class.getSimpleName();
    private BizProfileActivityMyHomeworkBinding binding;
    /**
     * The order here must match the order in which initViewPager adds the fragments.
     */
    private final String[] tabs = new String[]{"硬笔", "毛笔", "同步语文"};
    private final ArrayList<Fragment> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BizProfileActivityMyHomeworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLightStatusBar();
        getWindow().setStatusBarColor(getColor(R.color.biz_profile_save_btn_color));

        initViewEventHandler();
        initTabLayout();
        initViewPager();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    void initViewEventHandler() {
        binding.back.setOnClickListener(view -> onBackPressed());
    }

    void initTabLayout() {
        // 添加tabLayout选项
        for (String tabTitle: tabs) {
            binding.homeworksTabLayout.addTab(binding.homeworksTabLayout.newTab().setText(tabTitle));
        }

        // tabLayout选项点击事件
        binding.homeworksTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager. The onPageSelected that follows selects this same tab again,
                // which TabLayout reports as a reselect rather than a new selection, so the two
                // listeners do not call each other in a loop.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    void initViewPager() {
        // The fragments are built once and kept in list; createFragment returns these same
        // instances by position.
        list.add(new HardTippedHomeworkFragment());
        list.add(new WritingBrushHomeworkFragment());
        list.add(new SyncChineseHomeworkFragment());

        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return list.get(position);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step when the user swipes between pages.
                binding.homeworksTabLayout.selectTab(binding.homeworksTabLayout.getTabAt(position));
            }
        });
    }

}

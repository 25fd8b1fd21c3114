/*
 * Shows a three-tab screen where a TabLayout and a ViewPager2 stay in step: picking a tab moves
 * the pager, and swiping the pager selects the matching tab. Tabs come from the tabs array and
 * pages from the pages list, matched only by index, so both must keep the same order and length.
 * Only the selected tab carries a bold custom TextView; an unselected tab drops it and goes back
 * to the TabLayout's own text.
 */
package com.calvilio.st.biz.course.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvilio.android.comm.ui.fragment.BaseFragment;
import com.calvilio.st.biz.course.R;
import com.calvilio.st.biz.course.databinding.BizCourseFragmentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CourseFragment extends BaseFragment {

    private final String TAG = CourseFragment.class.getSimpleName();

    private BizCourseFragmentBinding binding;

    private final List<Fragment> pages = new ArrayList<>();

    /**
     * Tab labels in page order; index 0 pairs with HardTippedFragment, 1 with WritingBrushFragment
     * and 2 with MyCourseFragment, so a new label needs a page at the same index.
     */
    private final String[] tabs = new String[] {"硬笔", "毛笔", "我的课程"};

    public CourseFragment() {          // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BizCourseFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tabs are built before the pager, so the page callback's getTabAt(position) finds a tab
        // for each of positions 0 to 2.
        initTabLayout();
        initPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initTabLayout() {
        for (String tab : tabs) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab));
        }

        // TabLayout selects the first tab added by itself, and the listener below is attached only
        // afterwards, so tab 0 is styled here by hand; requireNonNull fails at once if tabs were
        // empty.
        setCustomTabText(Objects.requireNonNull(binding.tabLayout.getTabAt(0)));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setCustomTabText(tab);
                binding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view brings back the tab's plain text, so only one tab at a
                // time is bold.
                tab.setCustomView(null);
            }

            // Left empty: when a swipe calls selectTab on the tab already selected, TabLayout
            // reports a reselect, and nothing more should happen.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void initPager() {
        // Filled anew for each view, so a recreated view still has one page per tab.
        pages.clear();
        pages.add(new HardTippedFragment());
        pages.add(new WritingBrushFragment());
        pages.add(new MyCourseFragment());

        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The same prebuilt instances from pages are handed out; no new fragment is created
                // here.
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        };

        binding.viewpager.setAdapter(adapter);

        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the tab runs onTabSelected, which restyles it and calls setCurrentItem
                // with the page already showing, so the two listeners do not keep calling each
                // other.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });
    }

    private void setCustomTabText(TabLayout.Tab tab) {
        TextView textView = new TextView(getActivity());
        // With COMPLEX_UNIT_PX, applyDimension returns 26 unchanged, and setTextSize(float) reads
        // that value in sp, so the label is 26 sp.
        textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 26, getResources().getDisplayMetrics()));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); // Align text to center
        textView.setTypeface(null, Typeface.BOLD); // Apply bold style
        textView.setPadding(0,  0, 0, 20);
        textView.setTextColor(getResources().getColor(R.color.biz_course_text_color_primary, null));
        textView.setText(tab.getText());
        tab.setCustomView(textView);
    }

}

/*
 * Hosts two tabs over a ViewPager2 that shows a CommentFragment and an UploadFragment, with tab
 * and page selection kept in step both ways. The selected tab swaps its default label for a bold
 * custom TextView, and deselecting removes it. The tabs are built before the pager, and their
 * order in tabs must match the order of fragments in pages.
 */
package com.calvilio.st.biz.square.ui;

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
import com.calvilio.st.biz.square.R;
import com.calvilio.st.biz.square.databinding.BizSquareFragmentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SquareFragment extends BaseFragment {

    /**
     * begin tabLayout config
     */
    private final String TAG = "SquareFragment";

    private final List<Fragment> pages = new ArrayList<>();
    /**
     * Titles in page order: index 0 labels CommentFragment and index 1 labels UploadFragment.
     */
    private final String[] tabs = new String[]{"最新点评", "最新上传"};

    /**
     * end config
     */

    private BizSquareFragmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BizSquareFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabLayout();
        initPager();
        initViewEventHandler();
    }

    void initViewEventHandler() {

    }

    private void initTabLayout() {
        for (String tab : tabs) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab));
        }
        //第一个比较大
        setCustomTabText(Objects.requireNonNull(binding.tabLayout.getTabAt(0)));
        // The listener is added after the tabs, so the automatic selection of tab 0 never reaches
        // it; that is why tab 0 is styled explicitly above.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setCustomTabText(tab);
                // A page selected from here calls back into selectTab on the already-selected tab.
                // That lands in onTabReselected, which does nothing, so the two callbacks do not
                // loop.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view brings back the tab's default text styling.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initPager() {
        // A recreated view starts the list again, so it holds one fragment per tab.
        pages.clear();
        pages.add(new CommentFragment());
        pages.add(new UploadFragment());

        // Passing this fragment makes the pages child fragments of SquareFragment.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances from pages instead of creating new fragments.
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step when the user swipes between pages.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });
    }

    private void setCustomTabText(TabLayout.Tab tab) {
        TextView textView = new TextView(getActivity());

        // applyDimension with COMPLEX_UNIT_PX returns 26 unchanged, and setTextSize(float) reads
        // that number as sp, so the label is 26sp.
        textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 26, this.getResources().getDisplayMetrics()));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(null, Typeface.BOLD);
        // Adds 20 pixels of padding below the label.
        textView.setPadding(0, 0, 0, 20);
        textView.setTextColor(getResources().getColor(R.color.biz_square_textColorPrimary, null));
        textView.setText(tab.getText());
        tab.setCustomView(textView);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone. The pages list is refilled by initPager when a
        // view is created again.
        binding = null;
    }
}

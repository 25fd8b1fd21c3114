/*
 * Lists the courses of one category in three chained steps: it loads all categories, picks the one
 * named "硬笔" and loads its courses into a RecyclerView, then fetches each course's cover image and
 * writes it into that row. Each step goes through one ChooseCourseViewModel and returns as
 * LiveData observed with the view's lifecycle, and each reply starts the next request. The
 * ViewModel is created in onCreate and outlives the view. Pull-to-refresh cancels pending work and
 * starts again from the categories.
 */
package com.calvilio.st.biz.course.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.fragment.BaseFragment;
import com.calvilio.st.biz.course.databinding.BizCourseChooseCourseBinding;
import com.calvilio.st.biz.course.ui.adapter.ChooseCourseRecyclerViewAdapter;
import com.calvilio.st.biz.course.viewmodel.ChooseCourseViewModel;
import com.calvilio.st.biz.course.viewmodel.CourseIntroExtraMaterialResult;
import com.calvilio.st.biz.course.vo.ChooseCourseVO;
import com.calvilio.st.comm.api.vo.CourseCategory;

import java.util.ArrayList;

public class HardTippedFragment extends BaseFragment {

    private final String TAG = "ChooseCourseFragment";

    private BizCourseChooseCourseBinding binding;

    private ChooseCourseViewModel chooseCourseViewModel;
    private ChooseCourseRecyclerViewAdapter adapter;

    /**
     * Rows handed to the adapter; the observers replace its contents in place and the cover step
     * indexes into it by position.
     */
    private final ArrayList<ChooseCourseVO> chooseCourseVOArrayList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BizCourseChooseCourseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
        initSwipeRefresh();
        initViewModelObserver();

        requestInitialData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled only when the fragment itself is destroyed, not when only
        // its view is torn down.
        chooseCourseViewModel.cancelAll();
    }

    void initViewModel() {
        chooseCourseViewModel = new ViewModelProvider(this)
            .get(ChooseCourseViewModel.class);
    }

    void initRecyclerView() {
        adapter = new ChooseCourseRecyclerViewAdapter(chooseCourseVOArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.chooseCourseRecyclerView.setLayoutManager(layoutManager);
        binding.chooseCourseRecyclerView.setAdapter(adapter);
    }

    void initViewModelObserver() {
        chooseCourseViewModel.getCategoriesRespResult().observe(getViewLifecycleOwner(), (categoriesResult) -> {
            if (ErrorCode.CODE_OK.equals(categoriesResult.getCode())) {
                ArrayList<CourseCategory> categories = categoriesResult.getCategoriesArrayList();
                if (categories != null && categories.size() > 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        // Every category with exactly this name starts a course request; if no
                        // name matches or the id is empty, no course request goes out and the list
                        // stays as it was.
                        if ("硬笔".equals(categories.get(i).getName())) {
                            // 硬笔
                            String categoryId = categories.get(i).getId();
                            // 获取课程
                            if (!TextUtils.isEmpty(categoryId)) {
                                chooseCourseViewModel.getCourseByCategories(categoryId);
                            }
                        }
                    }
                }
            }
            // Runs after any categories reply, failed or not, and is the only place on this screen
            // that turns the refresh spinner off.
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        chooseCourseViewModel.getSortCourseRespResult().observe(getViewLifecycleOwner(), result -> {
            // A non-OK reply changes nothing on screen; an OK reply with a null or empty list
            // shows the empty-state layout but leaves the old rows in the list.
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                ArrayList<ChooseCourseVO> list = result.getCommendVoArrayList();
                if (list != null && list.size() > 0) {
                    chooseCourseVOArrayList.clear();
                    chooseCourseVOArrayList.addAll(list);
                    adapter.notifyDataSetChanged();
                    binding.courseWithoutDataLayout.setVisibility(View.GONE);
                    binding.chooseCourseRecyclerView.setVisibility(View.VISIBLE);

                    // 设置课程主图
                    for (int i = 0; i < list.size(); i++) {
                        // The loop index goes out with each request and comes back as the result's
                        // position: the third course asks with 2, so its cover lands on row 2.
                        chooseCourseViewModel.getCourseExtraMaterials(list.get(i).getId(), i);
                    }
                } else {
                    binding.courseWithoutDataLayout.setVisibility(View.VISIBLE);
                    binding.chooseCourseRecyclerView.setVisibility(View.GONE);
                }
            }
        });

        chooseCourseViewModel.getCourseExtraRespResult().observe(getViewLifecycleOwner(), courseExtraResultConcurrentLinkedQueue -> {
            CourseIntroExtraMaterialResult result;
            // Each delivered value is a queue of finished results, and it is polled until empty,
            // so every result gathered since the last delivery is applied, not just the newest.
            while (null != (result = courseExtraResultConcurrentLinkedQueue.poll())) {
                if (ErrorCode.CODE_OK.equals(result.getCode())) {
                    int position = result.getPosition();
                    // Skips a position past the end of the current list, such as 4 after a refresh
                    // that left three rows.
                    if (chooseCourseVOArrayList.size() > position) {
                        chooseCourseVOArrayList.get(position).setCoverUrl(result.getMainCoverImageUrl());
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });

    }

    void initSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            chooseCourseViewModel.cancelAll();
            // Pending requests are cancelled before the categories are asked for again; the
            // spinner goes off when that reply reaches the categories observer.
            requestInitialData();
        });
    }

    void requestInitialData() {
        chooseCourseViewModel.getCategories();
    }
}

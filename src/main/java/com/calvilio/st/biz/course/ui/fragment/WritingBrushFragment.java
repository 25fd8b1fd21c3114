/*
 * Lists the courses of the category named "毛笔": a ChooseCourseViewModel loads all categories, then
 * the courses of the one whose name matches, then each course's extra material, whose main cover
 * image goes into the matching row. Each reply is LiveData observed with the view's lifecycle and
 * starts the next request. The ViewModel is created once in onCreate and kept across view
 * rebuilds. Pulling to refresh cancels pending work and begins again with the categories.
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

public class WritingBrushFragment extends BaseFragment {

    private final String TAG = "ChooseCourseFragment";

    private BizCourseChooseCourseBinding binding;

    private ChooseCourseViewModel chooseCourseViewModel;
    private ChooseCourseRecyclerViewAdapter adapter;

    /**
     * Rows handed to the adapter; replaced in place by the course observer and patched by index by
     * the cover observer.
     */
    private final ArrayList<ChooseCourseVO> courseArrayList = new ArrayList<>();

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
        // cancelAll is tied to the fragment's own destruction; a rebuilt view reuses the same
        // ViewModel.
        chooseCourseViewModel.cancelAll();
    }

    void initViewModel() {
        chooseCourseViewModel = new ViewModelProvider(this)
            .get(ChooseCourseViewModel.class);
    }

    void initRecyclerView() {
        adapter = new ChooseCourseRecyclerViewAdapter(courseArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.chooseCourseRecyclerView.setAdapter(adapter);
        binding.chooseCourseRecyclerView.setLayoutManager(layoutManager);
    }

    void initViewModelObserver() {
        chooseCourseViewModel.getCategoriesRespResult().observe(getViewLifecycleOwner(), (categoriesResult) -> {
            if (ErrorCode.CODE_OK.equals(categoriesResult.getCode())) {
                ArrayList<CourseCategory> categories = categoriesResult.getCategoriesArrayList();
                if (categories != null && categories.size() > 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        // Each category with exactly this name starts one course request; without
                        // a match, or with an empty id, no courses are requested and the rows stay
                        // the same.
                        if ("毛笔".equals(categories.get(i).getName())) {
                            String categoryId = categories.get(i).getId();
                            if (!TextUtils.isEmpty(categoryId)) {
                                chooseCourseViewModel.getCourseByCategories(categoryId);
                            }
                        }
                    }
                }
            }
            // Ends the refresh spinner for every categories reply, OK or not; no other observer
            // here turns it off.
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        chooseCourseViewModel.getSortCourseRespResult().observe(getViewLifecycleOwner(), result -> {
            // Nothing changes on a non-OK code; an OK code with no courses shows the empty-state
            // layout, and courseArrayList keeps its earlier rows.
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                ArrayList<ChooseCourseVO> list = result.getCommendVoArrayList();
                if (list != null && list.size() > 0) {
                    courseArrayList.clear();
                    courseArrayList.addAll(list);
                    adapter.notifyDataSetChanged();
                    binding.courseWithoutDataLayout.setVisibility(View.GONE);
                    binding.chooseCourseRecyclerView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        // The loop index is passed with each request and comes back as the
                        // result's position, e.g. the fifth course sends 4 and is patched at row
                        // 4.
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
            // The value is a queue of results; draining it until poll returns null handles every
            // result that arrived since the last delivery.
            while (null != (result = courseExtraResultConcurrentLinkedQueue.poll())) {
                if (ErrorCode.CODE_OK.equals(result.getCode())) {
                    int position = result.getPosition();
                    // A position past the end of the current list, such as 3 when only two courses
                    // remain after a refresh, is ignored.
                    if (courseArrayList.size() > position) {
                        courseArrayList.get(position).setCoverUrl(result.getMainCoverImageUrl());
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    void initSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pending requests are cancelled before the categories are requested again; the
            // categories observer ends the spinner when the new reply arrives.
            chooseCourseViewModel.cancelAll();
            requestInitialData();
        });
    }

    void requestInitialData() {
        chooseCourseViewModel.getCategories();
    }

}

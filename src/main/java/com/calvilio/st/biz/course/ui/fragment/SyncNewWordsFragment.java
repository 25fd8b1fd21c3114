/*
 * Lists the courses of the category named "同步生字" through three linked requests on a
 * ChooseCourseViewModel: all categories first, then the courses of the matching category, then
 * each course's extra material, whose main cover image is patched into its row. Every reply is a
 * LiveData value observed with the view's lifecycle and starts the next request. The ViewModel is
 * made in onCreate and survives view rebuilds. Pull-to-refresh cancels pending work and starts
 * again from the categories.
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

public class SyncNewWordsFragment extends BaseFragment {
    private final String TAG = "ChooseCourseFragment";

    private BizCourseChooseCourseBinding binding;

    private ChooseCourseViewModel chooseCourseViewModel;
    private ChooseCourseRecyclerViewAdapter adapter;

    /**
     * Rows handed to the adapter; cleared and refilled when a course list arrives, and updated by
     * position when covers come back.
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
        // Requests stop only when the fragment is destroyed; destroying just the view leaves them
        // running in the ViewModel.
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
                        // The name must match exactly; each match sends one course request, and no
                        // match or an empty id leaves the list unchanged.
                        if ("同步生字".equals(categories.get(i).getName())) {
                            String categoryId = categories.get(i).getId();
                            if (!TextUtils.isEmpty(categoryId)) {
                                chooseCourseViewModel.getCourseByCategories(categoryId);
                            }
                        }
                    }
                }
            }
            // Runs after any categories reply, including failures, and is the only place on this
            // screen that ends the refresh spinner.
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        chooseCourseViewModel.getSortCourseRespResult().observe(getViewLifecycleOwner(), result -> {
            // A non-OK code leaves the screen as it is; an OK code with a null or empty list shows
            // the empty-state layout, and the previous rows stay in courseArrayList.
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                ArrayList<ChooseCourseVO> list = result.getCommendVoArrayList();
                if (list != null && list.size() > 0) {
                    courseArrayList.clear();
                    courseArrayList.addAll(list);
                    adapter.notifyDataSetChanged();
                    binding.courseWithoutDataLayout.setVisibility(View.GONE);
                    binding.chooseCourseRecyclerView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        // The index i travels with the request and returns as the result's
                        // position, so the course fetched with i = 1 gets its cover on row 1.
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
            // Each delivery is a queue of results; polling until it returns null applies all of
            // them, even ones that piled up between deliveries.
            while (null != (result = courseExtraResultConcurrentLinkedQueue.poll())) {
                if (ErrorCode.CODE_OK.equals(result.getCode())) {
                    int position = result.getPosition();
                    // Skips a position beyond the current list, for instance 6 when a refresh
                    // returned only four courses.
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
            // Pending requests are cancelled first; the spinner is turned off later, when the new
            // categories reply is handled.
            chooseCourseViewModel.cancelAll();
            requestInitialData();
        });
    }

    void requestInitialData() {
        chooseCourseViewModel.getCategories();
    }

}

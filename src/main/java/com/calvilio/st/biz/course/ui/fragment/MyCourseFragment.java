/*
 * Shows the user's own courses in a RecyclerView: one request through MyCourseViewModel returns
 * the list, and a second request for each row fetches extra material whose main cover image is
 * written back into that row. Results arrive as LiveData observed with the view's lifecycle, while
 * the ViewModel is created in onCreate and lasts as long as the fragment. Pull-to-refresh cancels
 * pending requests and asks for the list again.
 */
package com.calvilio.st.biz.course.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.st.biz.course.databinding.BizCourseMyCourseBinding;
import com.calvilio.st.biz.course.ui.adapter.MyCourseRecyclerViewAdapter;
import com.calvilio.st.biz.course.viewmodel.CourseIntroExtraMaterialResult;
import com.calvilio.st.biz.course.viewmodel.MyCourseViewModel;
import com.calvilio.st.biz.course.vo.MyCourseVO;

import java.util.ArrayList;

public class MyCourseFragment extends Fragment {

    private final String TAG = MyCourseFragment.class.getSimpleName();
    private BizCourseMyCourseBinding binding;
    private MyCourseViewModel myCourseViewModel;
    private MyCourseRecyclerViewAdapter adapter;
    /**
     * Rows handed to the adapter; replaced in place when a list arrives and patched by index when
     * cover images come back.
     */
    private final ArrayList<MyCourseVO> courseArrayList = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = BizCourseMyCourseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
        initSwipeRefresh();
        initViewModelObserver();

        requestInitialData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelAll runs only when the fragment is destroyed; a view that is torn down and rebuilt
        // keeps the same ViewModel.
        myCourseViewModel.cancelAll();
    }


    void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        adapter = new MyCourseRecyclerViewAdapter(courseArrayList);
        binding.myCourseRecyclerView.setAdapter(adapter);
        binding.myCourseRecyclerView.setLayoutManager(layoutManager);
    }

    void initViewModel() {
        myCourseViewModel = new ViewModelProvider(this)
            .get(MyCourseViewModel.class);
    }

    void initViewModelObserver() {
        myCourseViewModel.getMyCourseRespResult().observe(getViewLifecycleOwner(), (result) -> {
            ArrayList<MyCourseVO> list = result.getMyCourseArrayList();

            // Only an OK code touches the rows; with any other code the previous rows stay on
            // screen.
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                if (null != list && list.size() > 0) {
                    courseArrayList.clear();
                    courseArrayList.addAll(list);
                    adapter.notifyDataSetChanged();
                    binding.courseWithoutDataLayout.setVisibility(View.GONE);
                    binding.myCourseRecyclerView.setVisibility(View.VISIBLE);
                    // 获取主图
                    for (int i = 0; i < courseArrayList.size(); i++) {
                        // Each row's index goes out with its request and returns as the result's
                        // position: row 0 asks with 0, row 4 with 4.
                        myCourseViewModel.getCourseExtraMaterials(courseArrayList.get(i).getId(), i);
                    }
                } else {
                    // An OK reply with a null or empty list shows the empty-state layout, while
                    // courseArrayList still holds the previous rows.
                    binding.courseWithoutDataLayout.setVisibility(View.VISIBLE);
                    binding.myCourseRecyclerView.setVisibility(View.GONE);
                }
            }

            // Runs for every reply, failed or not, so the refresh spinner turns off once any
            // response arrives.
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        myCourseViewModel.getCourseExtraRespResult().observe(getViewLifecycleOwner(), (resultQueue) -> {
            CourseIntroExtraMaterialResult result;
            // The LiveData value is a queue; polling until null applies every result gathered
            // since the last delivery, not just the newest.
            while (null != (result = resultQueue.poll())) {
                if (ErrorCode.CODE_OK.equals(result.getCode())) {
                    int position = result.getPosition();
                    // A position beyond the current row count, such as 5 when a refresh left three
                    // rows, is dropped.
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
            // Pending requests are cancelled before the list is asked for again; the spinner goes
            // off when the new reply reaches the list observer.
            myCourseViewModel.cancelAll();
            requestInitialData();
        });
    }

    void requestInitialData() {
        myCourseViewModel.getMyCourse();
    }
}

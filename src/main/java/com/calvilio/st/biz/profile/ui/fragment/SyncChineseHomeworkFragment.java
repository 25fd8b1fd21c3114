/*
 * Lists the user's homework for the category named "同步语文" in a two-column grid. Data arrives
 * through chained view-model calls: categories, then courses for the matching category id, then
 * homework for each course, then materials for each homework. Each homework row is tagged with its
 * list index so that the later materials reply updates the right cell. All replies edit the
 * fragment-owned list that backs the adapter, followed by a notify for the touched positions. No
 * click listener is set here, so tapping a cell does nothing.
 */
package com.calvilio.st.biz.profile.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.fragment.BaseFragment;
import com.calvilio.st.biz.profile.databinding.BizProfileMyHomeworksFragmentBinding;
import com.calvilio.st.biz.profile.ui.adapter.MyHomeworksRecyclerViewAdapter;
import com.calvilio.st.biz.profile.viewmodel.MaterialsResult;
import com.calvilio.st.biz.profile.viewmodel.MyHomeworkResult;
import com.calvilio.st.biz.profile.viewmodel.MyHomeworkViewModel;
import com.calvilio.st.biz.profile.vo.HomeworkMaterialsVO;
import com.calvilio.st.biz.profile.vo.MyHomeworkVO;
import com.calvilio.st.comm.api.vo.CourseCategory;

import java.util.ArrayList;
import java.util.Optional;

/**
 * 个人中心 - 用户作业记录（同步语文）
 */
public class SyncChineseHomeworkFragment extends BaseFragment {
    private final String TAG = "HardTippedHomeworkFragment";

    private MyHomeworksRecyclerViewAdapter adapter;

    private MyHomeworkViewModel viewModel;

    private BizProfileMyHomeworksFragmentBinding binding;

    /**
     * 我的作业数据
     */
    private final ArrayList<MyHomeworkVO> myHomeworkVOArrayList = new ArrayList<>();

    /**
     * 分页
     */
    private int page = 0;

    public SyncChineseHomeworkFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is fragment-scoped, created here and again for each new view. Observers
        // attach to each new view in onViewCreated.
        initViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without a parent and its root becomes the fragment's view; a new
        // binding is made each time the view is recreated.
        binding = BizProfileMyHomeworksFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view starts over: an empty list and a new view model, since the kept one would hand
        // its last replies to the new observers and their rows would be added again.
        myHomeworkVOArrayList.clear();
        // Clearing the store calls onCleared on the held view model and drops it, so the following
        // get builds a fresh instance.
        getViewModelStore().clear();
        initViewModel();
        // The adapter and grid must exist before the observers attach, since every observer writes
        // to the adapter or the binding; the first request goes out last, once all observers are
        // attached.
        initRecyclerView();
        initViewModelObserver();
        requestInitialData();
    }

    void initViewModel() {
        // A provider scoped to this fragment returns the stored instance if present and otherwise
        // creates one.
        viewModel = new ViewModelProvider(this).get(MyHomeworkViewModel.class);
    }
    void initRecyclerView() {
        // 学科类别（同步语文，硬笔等）
        // 课程（第几课）
        // 作业
        adapter = new MyHomeworksRecyclerViewAdapter(myHomeworkVOArrayList);
        // Two cells per grid row.
        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);

        binding.myHomeworksRecyclerView.setAdapter(adapter);
        binding.myHomeworksRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Each of the four observers follows the view lifecycle, so it stops with the view and a
     * recreated view attaches new ones.
     */
    void initViewModelObserver() {
        viewModel.getCategoriesRespResult().observe(getViewLifecycleOwner(), resp -> {
            if (ErrorCode.CODE_OK.equals(resp.getCode())) {
                final ArrayList<CourseCategory> courseCategoryArrayList = resp.getCategoriesArrayList();
                if (courseCategoryArrayList != null && courseCategoryArrayList.size() > 0) {
                    for (int i = 0; i < courseCategoryArrayList.size(); i++) {
                        // Every category named exactly "同步语文" starts its own course request. With
                        // no match, the chain stops and the empty-state layout stays shown.
                        if ("同步语文".equals(courseCategoryArrayList.get(i).getName())) {
                            final String id = courseCategoryArrayList.get(i).getId();
                            if (!TextUtils.isEmpty(id)) {
                                // 根据语文 id 获得课程
                                viewModel.getCourseByCategories(id);
                            } else {
                                // An empty id on a match, or a failed category reply, shows a
                                // short error toast.
                                Toast.makeText(requireContext(), "错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(requireContext(), "错误", Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getCourseListRespResult().observe(getViewLifecycleOwner(), resp -> {
            // A failed course reply is dropped without a message.
            if (ErrorCode.CODE_OK.equals(resp.getCode())) {
                final ArrayList<CourseCategory> courseArrayList = resp.getCourseCategoryArrayList();
                if (courseArrayList != null && courseArrayList.size() > 0) {
                    // One homework request goes out for each course with a non-empty id, all for
                    // the same page; their replies reach the queue observer below.
                    for (int i = 0; i < courseArrayList.size(); i++) {
                        final String id = courseArrayList.get(i).getId();
                        if (!TextUtils.isEmpty(id)) {
                            // 获取作业
                            viewModel.getHomeworkByCourseId(id, page);
                        }
                    }
                }
            }
        });
        viewModel.getMyHomeworkRespResult().observe(getViewLifecycleOwner(), homeworks -> {
            // The replies are a queue, drained fully, so replies of several courses posted
            // together are all applied.
            MyHomeworkResult resp;
            while ((resp = homeworks.poll()) != null) {
                if (ErrorCode.CODE_OK.equals(resp.getCode())) {
                    final ArrayList<MyHomeworkVO> homeworkVOArrayList = resp.getHomeworkVOArrayList();
                    if (homeworkVOArrayList != null && homeworkVOArrayList.size() > 0) {
                        // size is the row count before this reply, so new item i lands at index
                        // size + i. For example, with 2 rows and 3 new items, the positions are 2,
                        // 3 and 4, and the materials request for each carries the same number.
                        int size = myHomeworkVOArrayList.size();
                        for (int i = 0; i < homeworkVOArrayList.size(); i++) {
                            final String homeworkId = homeworkVOArrayList.get(i).getId();
                            if (!TextUtils.isEmpty(homeworkId)) {
                                // 获取作业的 imageUrl
                                viewModel.getHomeworkMaterialsById(homeworkId, size + i);
                                homeworkVOArrayList.get(i).setPosition(size + i);
                            }
                        }

                        // 添加数据
                        myHomeworkVOArrayList.addAll(homeworkVOArrayList);
                        // Only the new range is announced, so existing rows are not rebound. The
                        // grid is then shown and the empty-state layout hidden.
                        adapter.notifyItemRangeInserted(size, homeworkVOArrayList.size());
                        binding.myHomeworksRecyclerView.setVisibility(View.VISIBLE);
                        binding.otherWithoutDataLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        viewModel.getMaterialsRespResult().observe(getViewLifecycleOwner(), materialsResults -> {
            MaterialsResult materials;
            while ((materials = materialsResults.poll()) != null) {
                // Only successful replies whose index is inside the list are applied.
                if (ErrorCode.CODE_OK.equals(materials.getCode()) && myHomeworkVOArrayList.size() > materials.getPosition()) {
                    final int position = materials.getPosition();
                    final String imgUrl = Optional.ofNullable(materials.getMaterialsVO())
                            .map(HomeworkMaterialsVO::getImageUrl).orElse("");
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // A new materials object holding only the image url replaces the item's
                        // materials, which is what the adapter reads for the cell image.
                        final HomeworkMaterialsVO materialsVO = new HomeworkMaterialsVO();
                        materialsVO.setImageUrl(imgUrl);
                        myHomeworkVOArrayList.get(position).setMaterialsVO(materialsVO);
                    }
                    // The row is rebound even when no url arrived, in which case the adapter
                    // starts no load.
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }
    void requestInitialData() {
        // Starts the chain; every later request is made from inside the observers.
        viewModel.getCategories();
    }
}

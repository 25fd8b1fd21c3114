/*
 * Lists the user's homework for the category named "硬笔" in a two-column grid, filled through a
 * chain of view-model requests. getCategories leads to a course request for the matching category
 * id, each course id leads to a homework request, and each homework id leads to a materials
 * request that carries the row index it will fill. The fragment-owned list backs the adapter, so
 * each reply appends to or edits that list and then notifies the adapter of the touched positions.
 * Tapping a commented homework opens the comment screen with that row's details.
 */
package com.calvilio.st.biz.profile.ui.fragment;

import android.content.Intent;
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
import com.calvilio.st.comm.api.vo.HomeworkVO;

import java.util.ArrayList;
import java.util.Optional;

/**
 * 个人中心 - 用户作业记录（硬笔）
 */
public class HardTippedHomeworkFragment extends BaseFragment {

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

    public HardTippedHomeworkFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the fragment and created in onCreate; each new view replaces
        // it in onViewCreated. Observers are bound to the view lifecycle in onViewCreated.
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
        // Clearing the store calls onCleared on the held view model and drops it, so the get in
        // initViewModel builds a fresh instance.
        getViewModelStore().clear();
        initViewModel();
        // The adapter and grid must exist before the observers attach, because every observer
        // writes to the adapter or the binding.
        initRecyclerView();
        initViewModelObserver();
        // The first request goes out only after all four observers are attached.
        requestInitialData();
    }

    void initViewModel() {
        // A provider scoped to this fragment returns the stored instance if there is one and
        // otherwise creates it.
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
        // Taps on uncommented homework do nothing; a commented one opens the comment screen.
        adapter.addOnClickListener((position, isCommented) -> {
            // 已评论跳转到作业评论页面
            if (isCommented) {
                try {
                    // The activity is looked up by class name at run time, so this module needs no
                    // compile-time reference to it. If the class is missing, the
                    // ClassNotFoundException is caught and the tap has no effect.
                    Intent intent = new Intent(requireContext(), Class.forName("com.calvilio.st.biz.square.ui.CommentActivity"));
                    // Each field below is copied into the HomeworkVO only when the row has a
                    // non-empty value, so absent fields keep whatever the HomeworkVO holds by
                    // default.
                    HomeworkVO vo = new HomeworkVO();
                    String homeworkId = Optional.ofNullable(myHomeworkVOArrayList).map(homeworks -> myHomeworkVOArrayList.get(position))
                            .map(MyHomeworkVO::getId).orElse("");
                    if (!TextUtils.isEmpty(homeworkId)) {
                        vo.setHomeworkId(homeworkId);
                    }

                    String imgUrl = Optional.ofNullable(myHomeworkVOArrayList).map(homeworks -> myHomeworkVOArrayList.get(position))
                            .map(MyHomeworkVO::getMaterialsVO)
                            .map(HomeworkMaterialsVO::getImageUrl).orElse("");
                    if (!TextUtils.isEmpty(imgUrl)) {
                        vo.setHomeworkImageUrl(imgUrl);
                    }
                    Optional.ofNullable(myHomeworkVOArrayList).map(homeworks -> myHomeworkVOArrayList.get(position))
                            .map(MyHomeworkVO::getLessonVO).ifPresent(lesson -> {
                                vo.setLessonVO(lesson);
                            });
                    String avatarUrl = Optional.ofNullable(myHomeworkVOArrayList).map(homeworks -> myHomeworkVOArrayList.get(position))
                            .map(MyHomeworkVO::getAvatar).orElse("");
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        vo.setAvatarUrl(avatarUrl);
                    }
                    String nickname = Optional.ofNullable(myHomeworkVOArrayList).map(homeworks -> myHomeworkVOArrayList.get(position))
                            .map(MyHomeworkVO::getNickname).orElse("");
                    if (!TextUtils.isEmpty(nickname)) {
                        vo.setNickname(nickname);
                    }

                    // The HomeworkVO is sent under the key "homework", which the receiving screen
                    // must read with the same key.
                    intent.putExtra("homework", vo);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                }
            }

        });
    }

    /**
     * Registers four observers, one per reply stream, bound to the view lifecycle so they stop
     * with the view and a recreated view gets its own.
     */
    void initViewModelObserver() {
        viewModel.getCategoriesRespResult().observe(getViewLifecycleOwner(), resp -> {
            if (ErrorCode.CODE_OK.equals(resp.getCode())) {
                final ArrayList<CourseCategory> courseCategoryArrayList = resp.getCategoriesArrayList();
                if (courseCategoryArrayList != null && courseCategoryArrayList.size() > 0) {
                    for (int i = 0; i < courseCategoryArrayList.size(); i++) {
                        // Every category whose name equals "硬笔" exactly starts its own course
                        // request. With no match, no further requests are made and the empty-state
                        // layout stays shown.
                        if ("硬笔".equals(courseCategoryArrayList.get(i).getName())) {
                            final String id = courseCategoryArrayList.get(i).getId();
                            if (!TextUtils.isEmpty(id)) {
                                // 根据硬笔 id 获得课程
                                viewModel.getCourseByCategories(id);
                            } else {
                                // A match with an empty id shows a short error toast, as does a
                                // failed category reply below.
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
                    // the same page. Several replies can therefore arrive, and they reach the
                    // queue observer below.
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
                        // size + i. For example, with 4 rows and 3 new items, the positions are 4,
                        // 5 and 6.
                        int size = myHomeworkVOArrayList.size();
                        for (int i = 0; i < homeworkVOArrayList.size(); i++) {
                            final String homeworkId = homeworkVOArrayList.get(i).getId();
                            // The index goes both into the materials request and onto the item, so
                            // the materials reply can find its row later. Items without an id get
                            // no request and no position.
                            if (!TextUtils.isEmpty(homeworkId)) {
                                // 获取作业的 imageUrl
                                viewModel.getHomeworkMaterialsById(homeworkId, size + i);
                                homeworkVOArrayList.get(i).setPosition(size + i);
                            }
                        }

                        // 添加数据
                        myHomeworkVOArrayList.addAll(homeworkVOArrayList);
                        // Only the inserted range is announced, so existing rows are not rebound.
                        // The grid is then shown and the empty-state layout hidden.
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
                // A reply is applied only if it succeeded and its index is within the list, which
                // skips indexes past the end.
                if (ErrorCode.CODE_OK.equals(materials.getCode()) && myHomeworkVOArrayList.size() > materials.getPosition()) {
                    final int position = materials.getPosition();
                    final String imgUrl = Optional.ofNullable(materials.getMaterialsVO())
                            .map(HomeworkMaterialsVO::getImageUrl).orElse("");
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // A new materials object holding just the image url replaces the item's
                        // materials; this is the value the adapter reads for the cell image.
                        final HomeworkMaterialsVO materialsVO = new HomeworkMaterialsVO();
                        materialsVO.setImageUrl(imgUrl);
                        myHomeworkVOArrayList.get(position).setMaterialsVO(materialsVO);
                    }
                    // The row is rebound even when no url arrived; the adapter then starts no load
                    // for it.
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

/*
 * Shows the latest uploaded homework in a two-column grid, loading pages from HomeworkViewModel
 * and supporting pull-to-refresh, load-more at the bottom and a like toggle on tap. onViewCreated
 * wires the recycler, the refresh listener and the observers, then requests page 0. The homework
 * observer either replaces or appends to homeworkVOArrayList depending on page and the refresh
 * state. For each item with an id it then fires like-status and materials requests tagged with the
 * item's list position. Those answers come back through separate LiveData streams and patch the
 * item at that position in place, and a successful like toggle triggers a like-count fetch for the
 * same position.
 */
package com.calvilio.st.biz.square.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.fragment.BaseFragment;
import com.calvilio.st.biz.square.adapter.LatestUploadedRecyclerViewAdapter;
import com.calvilio.st.biz.square.databinding.BizSquareLatestUploadFragmentBinding;
import com.calvilio.st.biz.square.viewmodel.HomeworkViewModel;
import com.calvilio.st.biz.square.viewmodel.LikeResult;
import com.calvilio.st.biz.square.viewmodel.MaterialsResult;
import com.calvilio.st.biz.square.vo.HomeworkMaterialsVO;
import com.calvilio.st.comm.api.Param.homework.LikeParam;
import com.calvilio.st.comm.api.vo.HomeworkVO;

import java.util.ArrayList;
import java.util.Optional;

public class UploadFragment extends BaseFragment {

    /**
     * Owned here and handed to the adapter by reference, so every change is followed by a notify
     * call; observers index into it with the positions attached to each request.
     */
    private final ArrayList<HomeworkVO> homeworkVOArrayList = new ArrayList<>();
    private LatestUploadedRecyclerViewAdapter adapter;
    private HomeworkViewModel viewModel;
    private BizSquareLatestUploadFragmentBinding binding;
    /**
     * Null until the first successful page arrives; the scroll listener loads more only when this
     * is exactly FALSE, so both null and TRUE block paging.
     */
    private Boolean isLast;
    /**
     * Zero-based page last requested; the homework observer treats page 0 as a replace and any
     * higher page as an append.
     */
    private int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so the same view model outlives each
        // onDestroyView and onViewCreated pair.
        viewModel = new ViewModelProvider(this).get(HomeworkViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BizSquareLatestUploadFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the observers are registered because they call the adapter it creates.
        initRecyclerView();
        initSwipeRefresh();
        initViewModelObserver();
        requestInitialData();
    }

    void initRecyclerView() {
        adapter = new LatestUploadedRecyclerViewAdapter(homeworkVOArrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        binding.homeworkRecyclerview.setLayoutManager(gridLayoutManager);
        binding.homeworkRecyclerview.setAdapter(adapter);
        binding.homeworkRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At rest, offset plus visible extent reaching the full range means the bottom is
                // shown; for example range 3000, extent 900 and offset 2100 give 3000 >= 3000, so
                // the next page is requested.
                int scrollRange = recyclerView.computeVerticalScrollRange();
                int offsetY = recyclerView.computeVerticalScrollOffset();
                int extentY = recyclerView.computeVerticalScrollExtent();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offsetY + extentY >= scrollRange && Boolean.FALSE.equals(isLast)) {
                    // The page number is advanced before the request is sent.
                    page++;
                    viewModel.getLatestUploadedHomeworks(page);
                }
            }
        });
        // A tap asks the server to flip the item's current liked state; items without an id are
        // ignored, and the outcome returns through the like observer with the same position.
        adapter.setOnClickListener(position -> {
            String homeworkId = homeworkVOArrayList.get(position).getHomeworkId();
            if (!TextUtils.isEmpty(homeworkId)) {
                LikeParam likeParam = new LikeParam();
                likeParam.setLiked(!homeworkVOArrayList.get(position).getLiked());
                likeParam.setHomeworkId(homeworkId);
                viewModel.likeHomework(likeParam, position);
            }
        });
    }

    void initSwipeRefresh() {
        binding.homeworkSwipeLayout.setOnRefreshListener(() -> {
            // Resetting to 0 makes the homework observer take the replace branch, and cancelAll
            // drops the view model's pending requests before the fresh one goes out.
            page = 0;
            viewModel.cancelAll();
            viewModel.getLatestUploadedHomeworks(page);
        });
    }

    void initViewModelObserver() {
        viewModel.getHomeworksRespResult().observe(getViewLifecycleOwner(), result -> {
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                // Taken from every successful response, even one whose list is null.
                isLast = result.getLast();
                ArrayList<HomeworkVO> voArrayList = result.getHomeworkVoList();
                // A null page leaves the list and the spinner untouched, although isLast has
                // already been updated. An empty first page empties the list.
                if (voArrayList != null) {
                    // 处理下拉刷新
                    if (binding.homeworkSwipeLayout.isRefreshing() || page == 0) {
                        // This branch runs while refreshing or on page 0: the whole list is
                        // swapped, then each item with an id gets its like status and materials
                        // requested with its index i as the position.
                        binding.homeworkSwipeLayout.setRefreshing(false);
                        homeworkVOArrayList.clear();
                        homeworkVOArrayList.addAll(voArrayList);
                        adapter.notifyDataSetChanged();
                        for (int i = 0; i < voArrayList.size(); i++) {
                            String homeworkId = voArrayList.get(i).getHomeworkId();
                            if (!TextUtils.isEmpty(homeworkId)) {
                                viewModel.checkHomeworkLike(homeworkId, i);
                                viewModel.getHomeworkMaterialsById(homeworkId, i);
                            }
                        }
                        // The empty-state layout shows only when this replacing page has no items.
                        binding.courseWithoutDataLayout.setVisibility(voArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                        binding.homeworkRecyclerview.setVisibility(View.VISIBLE);
                    } else {
                        // 处理上拉加载更多
                        int oldSize = homeworkVOArrayList.size();
                        for (int i = 0; i < voArrayList.size(); i++) {
                            String homeworkId = voArrayList.get(i).getHomeworkId();
                            if (!TextUtils.isEmpty(homeworkId)) {
                                viewModel.checkHomeworkLike(homeworkId, i + oldSize);
                                viewModel.getHomeworkMaterialsById(homeworkId, i + oldSize);
                            }
                        }
                        homeworkVOArrayList.addAll(voArrayList);
                        adapter.notifyItemRangeInserted(oldSize, voArrayList.size());
                    }
                }
            } else {
                // A failed page keeps the current list and only stops the spinner if it is
                // running.
                if (binding.homeworkSwipeLayout.isRefreshing()) {
                    binding.homeworkSwipeLayout.setRefreshing(false);
                }
            }
        });

        viewModel.getMaterialsRespResult().observe(getViewLifecycleOwner(), results -> {
            // Results arrive as a queue drained with poll until it returns null, so several
            // results posted before this runs are all applied; those with an error code or a
            // position outside the list are dropped.
            while (true) {
                MaterialsResult result = results.poll();
                if (result == null) {
                    break;
                }
                if (ErrorCode.CODE_OK.equals(result.getCode()) && homeworkVOArrayList.size() > result.getPosition()) {
                    int position = result.getPosition();
                    // The image URL changes only when both the materials object and its URL are
                    // non-null, but the item is redrawn either way.
                    Optional.ofNullable(result.getHomeworkMaterialsVO()).map(HomeworkMaterialsVO::getHomeworkImageUrl)
                            .ifPresent(s -> homeworkVOArrayList.get(position).setHomeworkImageUrl(s));
                    adapter.notifyItemChanged(position);
                }
            }
        });

        viewModel.getCheckLikeRespResult().observe(getViewLifecycleOwner(), results -> {
            while (true) {
                LikeResult likeResult = results.poll();
                if (likeResult == null) {
                    break;
                }
                if (ErrorCode.CODE_OK.equals(likeResult.getCode()) && homeworkVOArrayList.size() > likeResult.getPosition()) {
                    int position = likeResult.getPosition();
                    // A null like flag is treated as not liked.
                    boolean liked = Optional.ofNullable(likeResult.getLike()).orElse(false);
                    homeworkVOArrayList.get(position).setLiked(liked);
                    adapter.notifyItemChanged(position);
                }
            }
        });

        viewModel.getLikeCountRespResult().observe(getViewLifecycleOwner(), likeCountResult -> {
            // Like counts arrive one at a time rather than as a queue, and the count is stored as
            // returned.
            if (ErrorCode.CODE_OK.equals(likeCountResult.getCode()) && homeworkVOArrayList.size() > likeCountResult.getPosition()) {
                int position = likeCountResult.getPosition();
                homeworkVOArrayList.get(position).setLikedCount(likeCountResult.getCount());
                adapter.notifyItemChanged(position);
            }
        });

        viewModel.getLikeRespResult().observe(getViewLifecycleOwner(), likeResult -> {
            if (ErrorCode.CODE_OK.equals(likeResult.getCode()) && homeworkVOArrayList.size() > likeResult.getPosition()) {
                int position = likeResult.getPosition();
                // After a successful toggle, the new count is fetched for the same position and
                // lands in the like-count observer above.
                homeworkVOArrayList.get(position).setLiked(likeResult.getLike());
                viewModel.getLikeCount(homeworkVOArrayList.get(position).getHomeworkId(), position);
                adapter.notifyItemChanged(position);
            }
        });
    }

    void requestInitialData() {
        // Uses the current page, which is 0 when the fragment is first created.
        viewModel.getLatestUploadedHomeworks(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding goes with the view; observers stop with the view lifecycle, and cancelAll
        // stops the requests still in flight.
        binding = null;
        viewModel.cancelAll();
    }
}

/*
 * Shows a paged two-column grid of homework items fetched through HomeworkViewModel, with
 * load-more when scrolling stops at the bottom and pull-to-refresh. The item list is shared with
 * the adapter, and each view model result is written back into it at the position the request
 * carried. After a page arrives, the fragment asks for the like state and the material image of
 * each item, and those answers patch single rows. The page and isLast fields pick between
 * replacing and appending, and between allowing or blocking the next page.
 */
package com.calvilio.st.biz.square.ui;

import android.content.Context;
import android.content.Intent;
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
import com.calvilio.st.biz.square.adapter.LatestCommentedRecyclerViewAdapter;
import com.calvilio.st.biz.square.databinding.BizSquareLatestComentFragmentBinding;
import com.calvilio.st.biz.square.viewmodel.HomeworkViewModel;
import com.calvilio.st.biz.square.viewmodel.LikeResult;
import com.calvilio.st.biz.square.viewmodel.MaterialsResult;
import com.calvilio.st.biz.square.vo.HomeworkMaterialsVO;
import com.calvilio.st.comm.api.Param.homework.LikeParam;
import com.calvilio.st.comm.api.vo.HomeworkVO;

import java.util.ArrayList;
import java.util.Optional;

public class CommentFragment extends BaseFragment {

    private BizSquareLatestComentFragmentBinding binding;
    private HomeworkViewModel viewModel;
    private LatestCommentedRecyclerViewAdapter adapter;
    /**
     * The adapter gets this very list, so every change here must be followed by a notify call.
     * Positions passed to and echoed by the view model are indices into it.
     */
    private final ArrayList<HomeworkVO> homeworkVOArrayList = new ArrayList<>();
    /**
     * Stays null until the first successful page response. Only FALSE allows load-more, so null
     * blocks paging until then.
     */
    private Boolean isLast;
    /**
     * The observer treats 0 as a first page, whose result replaces the list; any other value
     * appends.
     */
    private int page = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment rather than its view, so the view model outlives view
        // recreation. onDestroyView cancels its requests.
        viewModel = new ViewModelProvider(this).get(HomeworkViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BizSquareLatestComentFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        initSwipeRefresh();
        // Observers are registered before the first request, so the page-0 result has a listener
        // when it arrives.
        initViewModelObserver();
        requestInitialData();
    }


    void initRecyclerView() {
        adapter = new LatestCommentedRecyclerViewAdapter(homeworkVOArrayList);
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);

        binding.homeworkRecyclerview.setLayoutManager(gridLayoutManager);
        binding.homeworkRecyclerview.setAdapter(adapter);

        binding.homeworkRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The bottom is reached when offset plus visible extent covers the whole range.
                int scrollRange = recyclerView.computeVerticalScrollRange();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent()) >= scrollRange) {
                    if (Boolean.FALSE.equals(isLast)) {
                        // The page advances before the request, so the response observer sees page
                        // > 0 and appends.
                        page ++;
                        viewModel.getLatestCommentedHomeworks(page);
                    }
                }
            }
        });

        adapter.setOnClickListener(new LatestCommentedRecyclerViewAdapter.OnClickListener() {
            @Override
            public void onClickLikeButtonListener(int position) {
                // The adapter position indexes homeworkVOArrayList directly. Items without an id
                // send nothing.
                String homeworkId = homeworkVOArrayList.get(position).getHomeworkId();
                if (!TextUtils.isEmpty(homeworkId)) {
                    LikeParam likeParam = new LikeParam();
                    // Asks for the opposite of the shown state: a liked item sends liked=false.
                    // The row changes only when the like result observer receives a successful
                    // reply.
                    likeParam.setLiked(!homeworkVOArrayList.get(position).getLiked());
                    likeParam.setHomeworkId(homeworkId);
                    viewModel.likeHomework(likeParam, position);
                }
            }

            @Override
            public void onHomeworkClickListener(int position) {
                Context context = requireContext();
                Intent intent = new Intent(context, CommentActivity.class);
                // The item is attached under "homework" only when its list slot is non-null. The
                // activity starts either way.
                Optional.ofNullable(homeworkVOArrayList.get(position)).ifPresent(vo ->
                        intent.putExtra("homework", vo));
                context.startActivity(intent);
            }
        });
    }

    void initSwipeRefresh() {
        binding.homeworkSwipeLayout.setOnRefreshListener(() -> {
            // Resets to the first page and cancels outstanding view model requests before asking
            // for page 0.
            page = 0;
            viewModel.cancelAll();
            viewModel.getLatestCommentedHomeworks(page);
        });
    }

    void initViewModelObserver() {
        viewModel.getHomeworksRespResult().observe(getViewLifecycleOwner(), result -> {
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                isLast = result.getLast();
                ArrayList<HomeworkVO> homeworkVoList = result.getHomeworkVoList();
                // A null page changes nothing. An empty first page, even on refresh, empties the
                // list.
                if (homeworkVoList != null) {
                    // The list is replaced on refresh or on the first page, and appended to
                    // otherwise.
                    if (binding.homeworkSwipeLayout.isRefreshing() || page == 0) {
                        binding.homeworkSwipeLayout.setRefreshing(false);
                        homeworkVOArrayList.clear();
                        homeworkVOArrayList.addAll(homeworkVoList);
                        adapter.notifyDataSetChanged();

                        // Each item's follow-up requests carry its index i, so replies land in
                        // that row. Items with an empty id get neither request.
                        for (int i = 0; i < homeworkVoList.size(); i++) {
                            String homeworkId = homeworkVoList.get(i).getHomeworkId();
                            if (!TextUtils.isEmpty(homeworkId)) {
                                viewModel.checkHomeworkLike(homeworkId, i);
                                viewModel.getHomeworkMaterialsById(homeworkId, i);
                            }
                        }

                        // The empty-state layout shows only when the first page has no items.
                        binding.courseWithoutDataLayout.setVisibility(homeworkVoList.isEmpty() ? View.VISIBLE : View.GONE);
                        binding.homeworkRecyclerview.setVisibility(View.VISIBLE);

                    } else {
                        // The size is taken before addAll, so the offsets point at the new rows:
                        // with 20 rows and 10 new items, the requests use positions 20–29, then
                        // notifyItemRangeInserted(20, 10).
                        int homeworkVOArrayListSize = homeworkVOArrayList.size();
                        for (int i = 0; i < homeworkVoList.size(); i++) {
                            String homeworkId = homeworkVoList.get(i).getHomeworkId();
                            if (!TextUtils.isEmpty(homeworkId)) {
                                viewModel.checkHomeworkLike(homeworkId, i + homeworkVOArrayListSize);
                                viewModel.getHomeworkMaterialsById(homeworkId, i + homeworkVOArrayListSize);
                            }
                        }

                        homeworkVOArrayList.addAll(homeworkVoList);
                        adapter.notifyItemRangeInserted(homeworkVOArrayListSize, homeworkVoList.size());
                    }

                }

            } else {
                // On failure, only the refresh spinner stops; the list, page and isLast stay as
                // they were.
                if (binding.homeworkSwipeLayout.isRefreshing()) {
                    binding.homeworkSwipeLayout.setRefreshing(false);
                }
            }
        });

        viewModel.getMaterialsRespResult().observe(getViewLifecycleOwner(), materialsResults -> {
            MaterialsResult materialsResult;
            // Drains every queued result in one emission, so several replies batched together are
            // all applied.
            while ((materialsResult = materialsResults.poll()) != null) {
                if (ErrorCode.CODE_OK.equals(materialsResult.getCode())) {
                    // Drops replies whose position is beyond the current list, such as after a
                    // refresh shrank it.
                    if (homeworkVOArrayList.size() > materialsResult.getPosition()) {
                        int position = materialsResult.getPosition();
                        Optional.ofNullable(materialsResult.getHomeworkMaterialsVO())
                                .map(HomeworkMaterialsVO::getHomeworkImageUrl)
                                .ifPresent(url ->
                                        homeworkVOArrayList.get(position).setHomeworkImageUrl(url));
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });

        viewModel.getCheckLikeRespResult().observe(getViewLifecycleOwner(), likeResults -> {
            LikeResult likeResult;
            while ((likeResult = likeResults.poll()) != null) {
                if (ErrorCode.CODE_OK.equals(likeResult.getCode())) {
                    if(homeworkVOArrayList.size() > likeResult.getPosition()) {
                        int position = likeResult.getPosition();
                        // A null like value counts as not liked.
                        boolean isLiked = Optional.ofNullable(likeResult.getLike()).orElse(false);
                        homeworkVOArrayList.get(position).setLiked(isLiked);
                        adapter.notifyItemChanged(position);
                    }
                }

            }
        });

        viewModel.getLikeCountRespResult().observe(getViewLifecycleOwner(), result -> {
            if (ErrorCode.CODE_OK.equals(result.getCode()) && homeworkVOArrayList.size() > result.getPosition()) {
                int position = result.getPosition();
                homeworkVOArrayList.get(position).setLikedCount(result.getCount());
                adapter.notifyItemChanged(position);
            }
        });

        viewModel.getLikeRespResult().observe(getViewLifecycleOwner(), likeResult -> {
            if (ErrorCode.CODE_OK.equals(likeResult.getCode()) && homeworkVOArrayList.size() > likeResult.getPosition()) {
                int position = likeResult.getPosition();
                homeworkVOArrayList.get(position).setLiked(likeResult.getLike());
                // After a toggle, the like count is fetched again for the same row. Its reply
                // comes through the like-count observer above.
                viewModel.getLikeCount(homeworkVOArrayList.get(position).getHomeworkId(), position);
                adapter.notifyItemChanged(position);
            }

        });

    }

    void requestInitialData() {
        // Uses the current page value, which is 0 on the fragment's first view.
        viewModel.getLatestCommentedHomeworks(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Cancels pending view model work. Observers bound to the view lifecycle stop receiving at
        // the same time.
        viewModel.cancelAll();
    }
}

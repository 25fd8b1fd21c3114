/*
 * Shows the user's liked homeworks in a two-column grid, loaded page by page through
 * LikeHomeworksViewModel. onCreate builds the view model, adapter, back button and observers
 * before it asks for page 0, so the first response always has an observer and an adapter to land
 * in. Each page response fills the shared likeHomeworksVOArrayList, which the adapter reads, and
 * then sends one materials request per item, tagged with that item's list position. Materials
 * results arrive as a queue and patch the image URL at those positions. Scrolling to the bottom
 * while the last response said more pages exist bumps page and requests the next one.
 */
package com.calvilio.st.biz.profile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.databinding.BizProfileLikeHomeworksActivityBinding;
import com.calvilio.st.biz.profile.ui.adapter.LikeHomeworksRecyclerViewAdapter;
import com.calvilio.st.biz.profile.viewmodel.LikeHomeworksViewModel;
import com.calvilio.st.biz.profile.viewmodel.MaterialsResult;
import com.calvilio.st.biz.profile.vo.LikeHomeworksVO;

import java.util.ArrayList;

public class LikeHomeworksActivity extends BaseActivity {

    private final String TAG = LikeHomeworksActivity.class.getSimpleName();

    private BizProfileLikeHomeworksActivityBinding binding;
    private LikeHomeworksViewModel viewModel;
    private LikeHomeworksRecyclerViewAdapter adapter;
    /**
     * The adapter holds this list, and it is changed in place and the adapter is only notified, so
     * it must stay the same instance.
     */
    private final ArrayList<LikeHomeworksVO> likeHomeworksVOArrayList = new ArrayList<>();

    /**
     * Zero-based index of the latest page request: 0 replaces the list, and anything higher
     * appends to it.
     */
    private int page = 0;
    /**
     * Null until the first successful page arrives; only an explicit false lets scrolling request
     * another page.
     */
    private Boolean isLast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BizProfileLikeHomeworksActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLightStatusBar();
        getWindow().setStatusBarColor(getColor(R.color.biz_profile_color_background));

        initViewModel();
        initRecyclerView();
        initViewEventHandler();
        initViewModelObserver();
        requestInitialData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls cancelAll when the activity is destroyed, the same call the page observer makes
        // when a page request fails.
        viewModel.cancelAll();
    }

    void initViewModel() {
        viewModel = new ViewModelProvider(this).get(LikeHomeworksViewModel.class);
    }

    void initViewModelObserver() {
        // A non-OK page result calls cancelAll and shows a short error toast; an OK result with a
        // null or empty list only updates isLast.
        viewModel.getHomeworksRespResult().observe(this, (likeHomeworksResult) -> {

            if (ErrorCode.CODE_OK.equals(likeHomeworksResult.getCode())) {
                isLast = likeHomeworksResult.getLast();
                ArrayList<LikeHomeworksVO> homeworksVOArrayList = likeHomeworksResult.getHomeworksVOArrayList();

                if (homeworksVOArrayList != null && homeworksVOArrayList.size() > 0) {
                    // Page 0 replaces the whole list, so a repeated page-0 response does not
                    // duplicate items.
                    if (page == 0) {
                        likeHomeworksVOArrayList.clear();
                        likeHomeworksVOArrayList.addAll(homeworksVOArrayList);
                        adapter.notifyItemRangeChanged(0, homeworksVOArrayList.size());

                        // Index i is the item's row after the replace, so each materials result
                        // can be written back to the right row; items with an empty id get no
                        // materials request.
                        for (int i = 0; i < homeworksVOArrayList.size(); i++) {
                            String homeworkId = homeworksVOArrayList.get(i).getHomeworkId();
                            if (!"".equals(homeworkId)) {
                                viewModel.getHomeworkMaterialsById(homeworkId, i);
                            }
                        }

                        binding.likeWithoutDataContainer.setVisibility(View.GONE);
                        binding.likeHomeworksRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // Later pages append: with 20 items held and 10 new ones, startPosition is
                        // 20, rows 20 to 29 are inserted, and the materials requests carry
                        // positions 20 to 29.
                        int startPosition = likeHomeworksVOArrayList.size();
                        likeHomeworksVOArrayList.addAll(homeworksVOArrayList);
                        adapter.notifyItemRangeInserted(startPosition, homeworksVOArrayList.size());

                        for (int i = 0; i < homeworksVOArrayList.size(); i++) {
                            viewModel.getHomeworkMaterialsById(homeworksVOArrayList.get(i).getHomeworkId(),
                                    startPosition + i);
                        }
                    }
                }
            } else {
                viewModel.cancelAll();
                Toast.makeText(this, "错误", Toast.LENGTH_SHORT).show();
            }

        });

        viewModel.getMaterialsRespResult().observe(this, (materialsResultQueue) -> {
            // Drains every result queued since the last emission, so several materials responses
            // that arrive together are all applied.
            while (true) {
                MaterialsResult materialsResult = materialsResultQueue.poll();
                if (materialsResult == null) {
                    break;
                }

                // Failed materials results are dropped, and the row keeps its current image.
                if (ErrorCode.CODE_OK.equals(materialsResult.getCode())) {
                    likeHomeworksVOArrayList.get(materialsResult.getPosition())
                            .setImageUrl(materialsResult.getMaterialsVO().getImageUrl());
                    adapter.notifyItemChanged(materialsResult.getPosition());
                }
            }
        });

    }

    void initViewEventHandler() {
        binding.back.setOnClickListener(view -> onBackPressed());
    }

    void requestInitialData() {
        viewModel.getLikeHomeworks(page);
    }

    void initRecyclerView() {
        adapter = new LikeHomeworksRecyclerViewAdapter(likeHomeworksVOArrayList);

        GridLayoutManager layoutManager = new GridLayoutManager(binding.getRoot().getContext(), 2);

        binding.likeHomeworksRecyclerView.setAdapter(adapter);
        binding.likeHomeworksRecyclerView.setLayoutManager(layoutManager);

        // load the next page once the list is scrolled to the bottom
        binding.likeHomeworksRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int scrollRange = recyclerView.computeVerticalScrollRange();
                int scrollExtent = recyclerView.computeVerticalScrollExtent();
                int scrollOffset = recyclerView.computeVerticalScrollOffset();

                // True once the visible window reaches the end of the content. For example, offset
                // 1200 plus extent 800 meets a range of 2000. Only the end of a scroll counts, so
                // one gesture asks for one page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollOffset + scrollExtent >= scrollRange) {
                    // Boolean.FALSE.equals keeps a null isLast, before any page has loaded, from
                    // triggering a request.
                    if (Boolean.FALSE.equals(isLast)) {
                        page++;
                        viewModel.getLikeHomeworks(page);
                    }
                }
            }
        });
    }
}

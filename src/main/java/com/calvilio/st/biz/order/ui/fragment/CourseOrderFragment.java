/*
 * Shows the user's course orders as a paged list with pull-to-refresh, and opens an order's detail
 * screen on tap. The view model is made in onCreate. Once the view exists, the adapter, refresh
 * listener and LiveData observer are wired, and then page 0 is requested. The observer either
 * replaces the shared list (on refresh or page 0) or appends to it, and stores the last-page flag.
 * Scrolling to the end while idle fetches the next page unless the last page was reached; a
 * refresh resets page to 0 and cancels requests in flight.
 */
package com.calvilio.st.biz.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.fragment.BaseFragment;
import com.calvilio.st.biz.order.adapter.CourseOrderRecyclerViewAdapter;
import com.calvilio.st.biz.order.databinding.BizOrderCourseOrderFragmentBinding;
import com.calvilio.st.biz.order.ui.OrderDetailActivity;
import com.calvilio.st.biz.order.viewmodel.MyOrderViewModel;
import com.calvilio.st.biz.order.vo.CourseOrder;

import java.util.ArrayList;
import java.util.Optional;

public class CourseOrderFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; the observer and the init methods read it, so they run only after
     * the view is inflated.
     */
    private BizOrderCourseOrderFragmentBinding binding;
    private final String TAG = "CourseOrderFragment";
    /**
     * Final and changed only in place: the observer clears, fills or appends to it and then
     * notifies the adapter that was built from it.
     */
    private final ArrayList<CourseOrder> courseOrderArrayList = new ArrayList<>();

    private CourseOrderRecyclerViewAdapter adapter;
    private MyOrderViewModel viewModel;

    /**
     * Null until the first successful result, then the last-page flag of the most recent page.
     */
    private Boolean isLast;
    /**
     * Zero-based index of the page last requested: 0 at start and after a refresh, plus one for
     * each end-of-list load.
     */
    private int page = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before any view exists, because onViewCreated registers the observer through it and
        // onDestroy cancels through it.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BizOrderCourseOrderFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter and the refresh listener come first because the observer callback uses
        // adapter and swiperLayout. The observer is registered before the first request so that
        // its getter has created the LiveData the request posts to.
        initRecyclerView();
        initSwiperRefreshLayout();

        initViewModelObserver();
        requestInitialData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops pending page loads tagged with the view model's scope when the fragment is
        // destroyed.
        viewModel.cancelAll();
    }

    /**
     * 初始化视图模型对象
     */
    void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MyOrderViewModel.class);
    }

    /**
     * 初始化视图模型的Observer相关
     */
    void initViewModelObserver() {
        // Tied to the view lifecycle, so results stop arriving after the view that the callback
        // touches is destroyed.
        viewModel.getMyOrderRespResult().observe(
                getViewLifecycleOwner(),
                result -> {
                    if (ErrorCode.CODE_OK.equals(result.getCode())) {
                        // 获取当前页面数据
                        isLast = result.getLast();
                        ArrayList<CourseOrder> orders = result.getCourseOrderArrayList();
                        // A success without a list still updates isLast, but it leaves the rows
                        // and the refresh spinner as they are.
                        if (orders != null) {
                            // A refresh or page 0 replaces the whole list, even with no rows. Any
                            // later page is appended to the rows already shown.
                            if (binding.swiperLayout.isRefreshing() || page == 0) {
                                binding.swiperLayout.setRefreshing(false);
                                courseOrderArrayList.clear();
                                courseOrderArrayList.addAll(orders);
                                adapter.notifyDataSetChanged();
                                // 没有订单时显示没有数据布局，否则隐藏；显示数据布局
                                binding.courseWithoutDataLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                                binding.swiperLayout.setVisibility(View.VISIBLE);
                            } else {
                                // For example, with 20 rows shown and 10 new ones, rows 20 to 29
                                // are announced as inserted.
                                int itemCount = courseOrderArrayList.size();
                                courseOrderArrayList.addAll(orders);
                                adapter.notifyItemRangeInserted(itemCount, orders.size());
                            }
                        }
                    } else {
                        // On any non-OK code the rows stay as they were; only the spinner is
                        // stopped and the description is shown.
                        if (binding.swiperLayout.isRefreshing()) {
                            binding.swiperLayout.setRefreshing(false);
                        }
                        Toast.makeText(requireContext(), result.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * 请求初始化数据
     */
    void requestInitialData() {
        viewModel.getCourseOrders(page);
    }

    /**
     * 初始化Recyclerview
     */
    void initRecyclerView() {
        adapter = new CourseOrderRecyclerViewAdapter(courseOrderArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.courseOrderRecyclerView.setAdapter(adapter);
        binding.courseOrderRecyclerView.setLayoutManager(layoutManager);
        binding.courseOrderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Bottom detection compares pixels: with range 3000, offset 2200 and extent 800,
                // scrolledTo is 3000 and the list counts as scrolled to the end.
                int scrollRange = recyclerView.computeVerticalScrollRange();
                int scrolledTo =
                        recyclerView.computeVerticalScrollOffset() +
                                recyclerView.computeVerticalScrollExtent();
                // Checked only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledTo >= scrollRange) {
                    // isLast comes from the latest successful result. Until one arrives it is
                    // null, and once it is true, scrolling requests no more pages.
                    if (Boolean.FALSE.equals(isLast)) {
                        page += 1;
                        viewModel.getCourseOrders(page);
                    }
                }
            }
        });
        adapter.setOnClickListener(
                (position) -> {
                    Intent intent = new Intent(requireContext(), OrderDetailActivity.class);
                    // Optional.of never holds null here. The map step returns null for a position
                    // at or past the list size, which empties the Optional, so the tap opens
                    // nothing.
                    Optional.of(courseOrderArrayList)
                            .map(
                                    (arrayList) -> {
                                        if (arrayList.size() > position) {
                                            return arrayList.get(position);
                                        }
                                        return null;
                                    }
                            )
                            .ifPresent(
                                    order -> {
                                        // The order is attached under the order_info key, and the
                                        // activity is started from the fragment's context.
                                        intent.putExtra("order_info", order);
                                        requireContext().startActivity(intent);
                                    }
                            );
                }
        );
    }

    /**
     * 初始化下拉刷新控件
     */
    void initSwiperRefreshLayout() {
        binding.swiperLayout.setOnRefreshListener(
                () -> {
                    // Resetting page to 0 makes the observer replace the list, and cancelAll drops
                    // page loads still in flight before page 0 is fetched.
                    page = 0;
                    viewModel.cancelAll();
                    viewModel.getCourseOrders(page);
                }
        );
    }
}

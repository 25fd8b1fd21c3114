/*
 * Wraps a vertical RecyclerView in a FrameLayout and adds pull-to-refresh and load-at-bottom.
 * dispatchTouchEvent watches downward drags while the list is at its top, moves the list by 0.3 of
 * the finger travel and turns the loading icon. A release past the header height calls
 * startRefreshing, which spins the icon, parks the list at the header height and calls the
 * listener's onRefresh. The scroll listener calls onReachBottom when the end is reached.
 * mIsRefreshing and mIsLoading hold the listener's answers until stopRefreshing or stopLoading
 * clears them.
 */
package com.calvilio.android.comm.ui.list;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.comm.ui.R;
import com.calvilio.android.comm.ui.util.AnimationUtils;

import java.util.ArrayList;

/**
 * 带有弹性的 RecyclerView，支持下拉刷新和滚动到底加载
 */
public class ElasticRecyclerView extends FrameLayout {

    /**
     * Y轴下拉距离*这个值表示下拉的实际距离
     */
    private final float ratio = 0.3F;

    /**
     * 滑动事件监听器
     */
    private ElasticRecyclerViewScrollListener mListener;

    /**
     * 按下时的Y坐标
     */
    private float yDown;

    /**
     * 记录头部高度
     */
    private int mHeaderHeight;


    /**
     * 可滑动对象
     */
    private RecyclerView mRecyclerView;

    /**
     * 列表是否能够向上滑动
     */
    private boolean mCanScrollUp = false;

    /**
     * 正在加载
     */
    private boolean mIsLoading = false;

    /**
     * 正在刷新
     */
    private boolean mIsRefreshing = false;

    /**
     * 是否禁用刷新
     */
    private boolean mDisableRefreshing = false;

    /**
     * 下拉距离
     */
    private float mDragDownDistance;

    /**
     * 刷新动画icon
     */
    private ImageView mLoadingImage;

    /**
     * icon动画
     */
    private ObjectAnimator mLoadingImageAnimator;

    public ElasticRecyclerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ElasticRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ElasticRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.comm_ui_elastic_recycler_view, this, true);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);

        // 设置垂直的线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached for dispatchTouchEvent, which uses it to choose between scrolling the
                // list and pulling it. It updates on every scroll, with or without a listener.
                mCanScrollUp = recyclerView.canScrollVertically(-1);
                // Nothing is reported without a listener. While mIsLoading is true, further
                // scrolls at the end do not call onReachBottom again; the flag keeps the
                // listener's answer until stopLoading clears it.
                if (mListener != null && !mIsLoading) {

                    // A list whose items fit without scrolling cannot scroll up, so it never
                    // reaches this check and never reports reaching the bottom.
                    if (mCanScrollUp) {

                        // 无法向下滑动  -->  滚动到底部
                        if (!recyclerView.canScrollVertically(1) && !mIsLoading) {

                            // 触发滚动到底事件
                            mIsLoading = mListener.onReachBottom();

                        }
                    }
                }
            }
        });

        mLoadingImage = rootView.findViewById(R.id.loading_icon);
        // The header's height is only known after layout, so it is read in a posted task. Until
        // that runs, mHeaderHeight is 0, and on release any downward drag counts as past the
        // header.
        rootView.post(() -> {

            View header = rootView.findViewById(R.id.header);
            mHeaderHeight = header.getHeight();
        });

    }

    /**
     * 设置布局管理器
     *
     * @param layoutManager 继承自 {@link RecyclerView.LayoutManager}
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Replaces the vertical LinearLayoutManager set in initView; the pull and bottom checks
        // use canScrollVertically, so they follow whatever vertical scrolling the new manager
        // gives.
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置 {@link ElasticRecyclerViewScrollListener} 滑动事件监听器
     *
     * @param listener 继承自 {@link ElasticRecyclerViewScrollListener}
     */
    public void setScrollListener(ElasticRecyclerViewScrollListener listener) {
        mListener = listener;
    }

    /**
     * 设置适配器
     *
     * @param adapter 继承自 {@link Adapter}
     */
    public void setAdapter(Adapter<?, ?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 关闭加载
     */
    public void stopLoading() {
        // Call once a bottom load started by onReachBottom ends; until then the scroll listener
        // skips the bottom check.
        mIsLoading = false;
    }


    /**
     * 获取加载状态
     *
     * @return true: 正在加载 false: 结束加载
     */
    public boolean getLoadingStatus() {
        return mIsLoading;
    }

    /**
     * 设置是否禁用刷新
     */
    public void setDisableRefreshing(boolean disableRefreshing) {
        // While disabled, touch tracking is skipped and both startRefreshing and stopRefreshing
        // return without doing anything, even when a refresh is already running.
        mDisableRefreshing = disableRefreshing;
    }

    /**
     * 外部调用：停止刷新
     */
    public void stopRefreshing() {
        if (!mDisableRefreshing) {
            mIsRefreshing = false;
            // 隐藏刷新动画+重置列表位置
            resetRecyclerViewPosition();

            // Fades the icon out and cancels the spin, clearing the animator so the next
            // startRefreshing builds a new one.
            stopRefreshingAnimation();
        }
    }

    /**
     * 外部调用：刷新
     */
    public void startRefreshing() {
        if (!mDisableRefreshing) {
            mIsRefreshing = true;
            // stopRefreshing faded the icon out, and the layout starts it transparent.
            mLoadingImage.setAlpha(1F);
            // 启动刷新动画
            float startValue = mLoadingImage.getRotation();
            // The spin starts from the angle the drag left and makes one clockwise turn per cycle;
            // for example a 120 px pull leaves the icon at 120 degrees, so it loops from 120 to
            // 480.
            startRefreshingAnimation(startValue, 360 + startValue);
            // 重置列表位置
            resetRecyclerViewPosition();

            if (mListener != null) {
                // The listener's answer replaces the flag; without a listener the flag stays true
                // until stopRefreshing.
                mIsRefreshing = mListener.onRefresh();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mDisableRefreshing) {
                    // 从 Y 轴按下开始
                    yDown = event.getY();
                    mDragDownDistance = 0F;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float yMove = event.getY();
                // (yMove - yDown) * ratio 表示实际滑动距离
                if (!mDisableRefreshing && (!mCanScrollUp || mRecyclerView.getTranslationY() > 0)) {
                    // Only 0.3 of the finger travel moves the list: 200 px down gives 60 px.
                    // Moving above the press point gives a negative value, so the event goes to
                    // the list as a normal scroll.
                    mDragDownDistance = (yMove - yDown) * ratio;
                    if (mDragDownDistance > 0) {

                        if (mIsRefreshing) {
                            // During a refresh the list already sits at the header height, so the
                            // pull is added on top of it and the spinning icon is left alone.
                            mRecyclerView.setTranslationY(mDragDownDistance + mHeaderHeight);
                        } else {
                            mLoadingImage.setAlpha(1F);
                            // The icon turns one degree per pixel of pull and is made fully
                            // visible, since stopRefreshing faded it out.
                            mLoadingImage.setRotation(mDragDownDistance);
                            mRecyclerView.setTranslationY(mDragDownDistance);
                        }

                        // 通知自己的parent不要拦截自己的事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // The children saw the press, so they are told the gesture is no longer
                        // theirs; a pressed item is released and its long click does not fire.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDisableRefreshing) {
                    // Example with a 150 px header: 600 px of finger travel gives 180, which
                    // starts a refresh; 400 px gives 120, which only springs back.
                    if (!mIsRefreshing && mDragDownDistance > mHeaderHeight) {   // 下拉距离超过头部高度
                        // 允许刷新
                        startRefreshing();
                        // startRefreshing has already reset toward the header. If the listener
                        // returned false, the flag is now clear and this sends the list to 0
                        // instead.
                        resetRecyclerViewPosition();
                        return true;
                    } else {
                        // A short pull, or any release during a refresh, returns the list to the
                        // header height or to 0, depending on mIsRefreshing.
                        resetRecyclerViewPosition();
                    }
                }
                break;
            default:
                break;

        }
        return super.dispatchTouchEvent(event);
    }


    // ======================== 内部工具 ========================

    /**
     * 重置列表位置：刷新时停在 header 处，否则回到顶部
     */
    private void resetRecyclerViewPosition() {
        if (mIsRefreshing) {
            // 允许刷新，将列表重置到 header 的位置，显示刷新动画
            AnimationUtils.objectAnimation(mRecyclerView, "translationY", mRecyclerView.getTranslationY(), mHeaderHeight, 250);
        } else {
            // 不允许刷新，将列表位置移动到顶部
            AnimationUtils.objectAnimation(mRecyclerView, "translationY", mRecyclerView.getTranslationY(), 0, 250);
        }
    }

    /**
     * 刷新时动画：旋转
     */
    private void startRefreshingAnimation(float startValue, float endValue) {
        // Only one spin runs at a time; a call while one is running keeps the existing animator
        // and ignores the new angles.
        if (mLoadingImageAnimator == null) {
            // 顺时针旋转
            mLoadingImageAnimator = ObjectAnimator.ofFloat(mLoadingImage, "rotation", startValue, endValue);
            // One full turn per 800 ms at constant speed, repeating until stopRefreshingAnimation
            // cancels it.
            mLoadingImageAnimator.setDuration(800);
            mLoadingImageAnimator.setInterpolator(new LinearInterpolator());
            // 设置动画重复次数为无限次
            mLoadingImageAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // 开始动画
            mLoadingImageAnimator.start();
        }
    }

    /**
     * 关闭刷新时动画
     */
    private void stopRefreshingAnimation() {
        mLoadingImage.animate().alpha(0).setDuration(300).start();
        if (mLoadingImageAnimator != null) {
            mLoadingImageAnimator.cancel();
            mLoadingImageAnimator = null;
        }
    }

    /**
     * Adapter
     *
     * @param <T> 继承自 DataType
     */
    public static abstract class Adapter<T extends DataType, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        /**
         * Held by reference: the list passed in is the one the methods below change. None of them
         * calls a notify method, so the caller must tell RecyclerView about changes.
         */
        private final ArrayList<T> data;

        /**
         * 构造函数
         *
         * @param data 数据集合
         */
        public Adapter(ArrayList<T> data) {
            this.data = data;
        }

        /**
         * 获取数据
         *
         * @return 数据集合
         */
        public ArrayList<T> getData() {
            return data;
        }

        /**
         * 数据集增加
         *
         * @param t 继承自 {@link DataType}
         */
        public void add(T t) {
            data.add(t);
        }

        /**
         * 数据集合追加
         *
         * @param list 数据集合
         */
        public void addAll(ArrayList<T> list) {
            data.addAll(list);
        }

        /**
         * 清空数据
         */
        public void clear() {
            data.clear();
        }

    }

}

/*
 * Binds a list of liked homework items to grid rows, each row showing the item's image with
 * rounded corners and its like count. The constructor keeps the caller's list itself, so the
 * caller adds to it and then notifies this adapter. RecyclerView calls onCreateViewHolder to
 * inflate a row and onBindViewHolder to fill it for a position.
 */
package com.calvilio.st.biz.profile.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.android.comm.ui.glide.GlideOptions;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.vo.LikeHomeworksVO;

import java.util.ArrayList;
import java.util.Optional;

public class LikeHomeworksRecyclerViewAdapter extends RecyclerView.Adapter<LikeHomeworksRecyclerViewAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView homeworkImage;
        private final TextView likeCount;

        public ViewHolder(View view) {
            super(view);
            // 定义 viewHolder 要展示的数据格式
            homeworkImage = view.findViewById(R.id.like_image);
            likeCount = view.findViewById(R.id.like_count);
        }
    }

    /**
     * 用户点赞作业的数据
     */
    private final ArrayList<LikeHomeworksVO> data;

    /**
     * 设置传递过来的数据
     * @param data 点赞作业的数据
     */
    public LikeHomeworksRecyclerViewAdapter(ArrayList<LikeHomeworksVO> data){
        // Plain assignment of the reference: later changes the caller makes to this list show up
        // after a notify call.
        this.data=data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建新视图：（由布局管理器调用）
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.biz_profile_like_homeworks_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 替换视图的内容：（由布局管理器调用）
        // 从我们的数据源中获取该位置的元素并用于替换视图的内容
        String url = Optional.ofNullable(data).map(homeworks -> data.size()>position ? data.get(position) : null)
                .map(LikeHomeworksVO::getImageUrl).orElse("");
        // The url chain yields an empty string when the list is null, the position is past its end
        // or the item has no url; in those cases no image load is started.
        if (!TextUtils.isEmpty(url)) {
            // Glide ties the request to the lifecycle of whatever hosts the row view, and
            // RoundedCorners(20) rounds the bitmap's corners with a 20-pixel radius.
            GlideApp.with(holder.itemView)
                    .asBitmap()
                    .load(url)
                    .apply(new GlideOptions().transform(new RoundedCorners(20)))
                    .into(holder.homeworkImage);
        }

        // The text is set only when the item returns a non-null like count; otherwise the view's
        // text is left unchanged.
        Optional.ofNullable(data).map(homeworks -> data.get(position))
                .map(LikeHomeworksVO::getLikeCount).ifPresent( likeCount -> {
                    holder.likeCount.setText(likeCount);
                });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which gives every row view type 0, so one layout serves all
        // rows.
        return super.getItemViewType(position);
    }

}

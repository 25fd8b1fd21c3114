/*
 * Shows the user's own homework in grid cells. Each cell loads the homework image with Glide,
 * shows a marker when the homework has been commented on, and prints its creation time. The
 * constructor keeps the caller's list, which the owning fragment appends to and then notifies. A
 * listener set through addOnClickListener receives each tap on an image, with the row position and
 * whether that row was commented; while no listener is set, taps do nothing.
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
import com.bumptech.glide.request.RequestOptions;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.vo.HomeworkMaterialsVO;
import com.calvilio.st.biz.profile.vo.MyHomeworkVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;

public class MyHomeworksRecyclerViewAdapter extends RecyclerView.Adapter<MyHomeworksRecyclerViewAdapter.ViewHolder> {
    /**
     * Stays null until addOnClickListener is called; the click handler checks for null before
     * using it.
     */
    private onClickListener listener;
    public interface onClickListener{
        void onHomeworkClickListener(int position, boolean isCommented);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView homeworkImage;
        private final TextView createDate;
        private final TextView isCommentedText;

        public ViewHolder(View view) {
            super(view);
            // 定义 viewHolder 要展示的数据格式
            homeworkImage = view.findViewById(R.id.homework_image);
            createDate = view.findViewById(R.id.time_line);
            isCommentedText = view.findViewById(R.id.is_commented);
        }
    }

    /**
     * 我的作业数据
     */
    private final ArrayList<MyHomeworkVO> data;

    /**
     * 设置传递过来的数据
     * @param data 我的作业数据
     */
    public MyHomeworksRecyclerViewAdapter(ArrayList<MyHomeworkVO> data){
        this.data=data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建新视图：（由布局管理器调用）
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.biz_profile_my_homeworks_fragment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 替换视图的内容：（由布局管理器调用）
        // 从我们的数据源中获取该位置的元素并用于替换视图的内容
        String url = Optional.ofNullable(data).map(homeworks -> data.size()>position ? data.get(position) : null)
                .map(MyHomeworkVO::getMaterialsVO)
                .map(HomeworkMaterialsVO::getImageUrl).orElse("");

        // The url is empty when the list is null, the position is out of range, or the item has no
        // materials or no image url; any of these skips the load.
        if (!TextUtils.isEmpty(url)) {
            // RoundedCorners(30) rounds the image's corners with a 30-pixel radius.
            GlideApp.with(holder.homeworkImage)
                    .load(url)
                    .apply(new RequestOptions().transform(new RoundedCorners(30)))
                    .into(holder.homeworkImage);
        }
        // 如果老师评论过作业
        if (Optional.ofNullable(data).map(homeworks -> data.size()>position ? data.get(position) : null)
                .map(MyHomeworkVO::getCommented).orElse(false)) {
            // A null commented flag falls to false through orElse, so the marker shows only for an
            // explicit true. The else branch hides it again when a holder is reused for another
            // row.
            holder.isCommentedText.setVisibility(View.VISIBLE);
        } else {
            holder.isCommentedText.setVisibility(View.GONE);
        }
        // The handler reads the row at tap time by the bound position, and Boolean.TRUE.equals
        // turns a null flag into false.
        holder.homeworkImage.setOnClickListener(v -> {
            if (data != null && data.size() > position) {
                if (listener != null) {
                    listener.onHomeworkClickListener(position, Boolean.TRUE.equals(data.get(position).getCommented()));
                }
            }
        });

        String createDate = Optional.ofNullable(data).map(homeworks -> data.size()>position ? data.get(position) : null)
                .map(MyHomeworkVO::getCreateDate).orElse("");
        if (!TextUtils.isEmpty(createDate)) {
            Date date = new Date();
            // createDate must hold epoch milliseconds written as decimal digits; Long.parseLong
            // throws NumberFormatException on any other text.
            date.setTime(Long.parseLong(createDate));
            // The pattern gives month-day and a 24-hour hour:minute. The time zone is the device
            // default, so the same value can print differently in different zones.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            holder.createDate.setText(sdf.format(date));
        }
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so rows appended by the fragment are
        // counted once it notifies.
        return data.size();
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    public void addOnClickListener(onClickListener listener) {
        this.listener = listener;
    }
}

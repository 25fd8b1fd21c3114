/*
 * Feeds a RecyclerView with homework entries, each row showing a nickname, a like count, a like
 * icon, a circular avatar and a rounded homework image. onBindViewHolder reads the entry for its
 * position defensively. It cancels any image loads the recycled holder still owns before starting
 * new ones. For comment-type rows it opens CommentActivity with the entry when the image is
 * tapped. Like taps are not handled here but are forwarded as a position to the listener set
 * through setOnClickListener.
 */
package com.calvilio.st.biz.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.android.comm.ui.glide.GlideOptions;
import com.calvilio.st.biz.square.R;
import com.calvilio.st.biz.square.ui.CommentActivity;
import com.calvilio.st.biz.square.vo.HomeworkVO;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

public class HomeworksRecyclerViewAdapter extends RecyclerView.Adapter<HomeworksRecyclerViewAdapter.ViewHolder> {
    /**
     * Compared with the values returned by HomeworkVO.getType, so these numbers must match that
     * field's values.
     */
    public static final int VIEW_TYPE_COMMENT = 0;
    public static final int VIEW_TYPE_UPLOAD = 1;

    /**
     * The caller's list is stored by reference, so the caller's later changes appear here once the
     * adapter is notified.
     */
    private final ArrayList<HomeworkVO> data;
    /**
     * Stays null until setOnClickListener is called; while null, like taps do nothing.
     */
    private OnClickListener listener;

    public HomeworksRecyclerViewAdapter(ArrayList<HomeworkVO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public HomeworksRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same item layout; the type changes only the click wiring in
        // onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.biz_square_homeworks_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position past the end yields null instead of throwing, and every later read goes
        // through Optional, so a missing entry leaves those views unchanged.
        HomeworkVO vo = Optional.ofNullable(data)
                .map(d -> d.size() > position ? d.get(position): null)
                .orElse(null);
        Optional.ofNullable(vo)
                .map(HomeworkVO::getNickname)
                .ifPresent(holder.username::setText);
        // Converted with String.valueOf so a count such as 12 is shown as the text "12".
        Optional.ofNullable(vo)
                .map(HomeworkVO::getLikedCount)
                .ifPresent(likedCount -> holder.likeNumber.setText(String.valueOf(likedCount)));

        String avatarUrl = Optional.ofNullable(vo)
                .map(HomeworkVO::getAvatarUrl)
                .orElse("");
        // Cancels the avatar load this holder started for an earlier row, so a late result cannot
        // land on the recycled view; this runs even when the new URL is empty.
        GlideApp.with(holder.itemView).clear(holder.avatarTarget);
        if (!TextUtils.isEmpty(avatarUrl)) {
            // The target is stored so the next bind of this holder can cancel it.
            holder.avatarTarget = GlideApp.with(holder.itemView)
                    .asBitmap()
                    .load(avatarUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            holder.userAvatar.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Glide calls this when the load is cleared; swapping in the
                            // placeholder stops the view from holding the released bitmap.
                            holder.userAvatar.setImageDrawable(placeholder);
                        }
                    });
        }

        // A missing entry or a null liked flag both count as not liked.
        if (Optional.ofNullable(vo)
                .map(HomeworkVO::getLiked)
                .orElse(false)) {
            holder.likeIcon.setImageResource(R.drawable.biz_square_like);
        } else {
            holder.likeIcon.setImageResource(R.drawable.biz_square_unlike);
        }

        String homeworkImageUrl = Optional.ofNullable(data)
                .map(d -> d.size() > position ? d.get(position) : null)
                .map(HomeworkVO::getHomeworkImageUrl)
                .orElse("");
        // The old load is cleared and the bitmap emptied first, so the previous row's image is not
        // shown while the new one loads.
        GlideApp.with(holder.itemView).clear(holder.homeworkTarget);
        holder.homeworkImage.setImageBitmap(null);
        if (!TextUtils.isEmpty(homeworkImageUrl)) {
            // Posted so the image view has been laid out and its size is known
            holder.homeworkImage.post(new Runnable() {
                @Override
                public void run() {
                    holder.homeworkTarget = GlideApp.with(holder.itemView)
                            .asBitmap()
                            .load(homeworkImageUrl)
                            .placeholder(R.drawable.biz_square_placeholder)
                            .override(holder.homeworkImage.getWidth(), holder.homeworkImage.getHeight())
                            .apply(new GlideOptions()
                                    .transform(new RoundedCorners(10)))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    holder.homeworkImage.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    holder.homeworkImage.setBackground(placeholder);
                                }
                            });
                }
            });
        }

        // Only comment-type rows register the image click that opens CommentActivity.
        if (getItemViewType(position) == VIEW_TYPE_COMMENT) {
            holder.homeworkImage.setOnClickListener(v -> {
                try {
                    Context context = holder.itemView.getContext();
                    Intent intent = new Intent(context, CommentActivity.class);
                    // The entry is looked up at click time with the position captured at bind
                    // time; if none exists, the activity still starts without the homework extra.
                    // putExtra compiles only because HomeworkVO is Parcelable or Serializable.
                    Optional.ofNullable(data)
                            .map(d -> d.size() > position ? d.get(position) : null)
                            .ifPresent(homeworkVO -> {
                                intent.putExtra("homework", homeworkVO);
                            });
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            });
        }

        // Passes the bind-time position; the listener looks up and changes the entry itself.
        holder.likeContainer.setOnClickListener(v -> {
            if (Objects.nonNull(listener)) {
                listener.onClickLikeButtonListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads data without a null check, unlike the other methods, so the list passed to the
        // constructor must not be null.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // d.get is called without a bounds check, so position must be inside the list.
        // VIEW_TYPE_UPLOAD is returned only when data or the entry's type is null.
        return Optional.ofNullable(data)
                .map(d -> d.get(position))
                .map(HomeworkVO::getType)
                .orElse(VIEW_TYPE_UPLOAD);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView homeworkImage;
        private final ImageView userAvatar;
        private final TextView username;
        private final TextView likeNumber;
        private final ImageView likeIcon;
        private final ConstraintLayout likeContainer;
        // The loads this holder started last, cancelled before it is bound again
        private CustomTarget<Bitmap> avatarTarget;
        private CustomTarget<Bitmap> homeworkTarget;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            homeworkImage = itemView.findViewById(R.id.commented_homework_image);
            userAvatar = itemView.findViewById(R.id.avatar);
            username = itemView.findViewById(R.id.student_nickname);
            likeNumber = itemView.findViewById(R.id.like_number);
            likeIcon = itemView.findViewById(R.id.like_icon);
            likeContainer = itemView.findViewById(R.id.like_container);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops like taps from being forwarded.
     */
    public void setOnClickListener (OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter changes no entry when a like is tapped, so the owner decides what a like does
     * and refreshes the row itself.
     */
    public interface OnClickListener {
        /**
         * 点击点赞按钮时的回调
         * @param position 列表项的位置
         */
        void onClickLikeButtonListener (int position);
    }
}

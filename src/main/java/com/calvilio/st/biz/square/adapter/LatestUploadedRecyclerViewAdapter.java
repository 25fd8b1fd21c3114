/*
 * Shows each HomeworkVO of the given list as one biz_square_homeworks_item row, filling nickname,
 * like count, circular avatar, liked icon and a rounded homework image. A missing list entry or
 * field makes the row fall back to a placeholder string, default avatar, unlike icon or no image.
 * The holder remembers its last Glide targets so each bind clears them before starting new loads.
 * Only taps on the like area are forwarded, with the position captured when the row was bound.
 */
package com.calvilio.st.biz.square.adapter;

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
import com.calvilio.st.comm.api.vo.HomeworkVO;

import java.util.ArrayList;
import java.util.Optional;

public class LatestUploadedRecyclerViewAdapter extends RecyclerView.Adapter<LatestUploadedRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount calls size() on it directly, so it must be non-null.
     */
    private final ArrayList<HomeworkVO> data;

    /**
     * Stays null until setOnClickListener; like taps are ignored while it is null.
     */
    private OnClickListener listener;

    public LatestUploadedRecyclerViewAdapter(ArrayList<HomeworkVO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.biz_square_homeworks_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An out-of-range position yields a null vo, and every read below then takes its default.
        final HomeworkVO vo = Optional.ofNullable(data)
                .map(data -> data.size() > position ? data.get(position) : null)
                .orElse(null);
        final String nickname = Optional.ofNullable(vo)
                .map(HomeworkVO::getNickname)
                .orElse("");
        // Both a missing nickname (turned into an empty string) and an empty one fall to the
        // placeholder resource.
        if (TextUtils.isEmpty(nickname)) {
            holder.username.setText(R.string.biz_square_nickname_placeholder);
        } else {
            holder.username.setText(nickname);
        }

        // Nothing is written when vo or its count is null, so the view keeps its earlier text.
        Optional.ofNullable(vo)
                .map(HomeworkVO::getLikedCount)
                .ifPresent(likeNumber -> holder.likeNumber.setText(String.valueOf(likeNumber)));

        final String avatarUrl = Optional.ofNullable(vo)
                .map(HomeworkVO::getAvatarUrl)
                .orElse("");

        // Cancels this holder's previous avatar load so a late result cannot land on the row now
        // bound.
        GlideApp.with(holder.itemView).clear(holder.avatarTarget);
        if (!TextUtils.isEmpty(avatarUrl)) {
            // The target is saved for the next bind to clear; on clear it shows the placeholder,
            // which may be null.
            holder.avatarTarget = GlideApp.with(holder.itemView).asBitmap()
                    .load(avatarUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            holder.userAvatar.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            holder.userAvatar.setImageDrawable(placeholder);
                        }
                    });
        } else {
            // The default avatar is loaded straight into the ImageView, so this load is not held
            // in avatarTarget.
            GlideApp.with(holder.itemView)
                    .load(R.drawable.biz_square_default_avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.userAvatar);
        }

        // A null vo or liked flag is treated as not liked, choosing the unlike icon.
        final boolean liked = Optional.ofNullable(vo)
                .map(HomeworkVO::getLiked)
                .orElse(false);
        if (liked) {
            holder.likeIcon.setImageResource(R.drawable.biz_square_like);
        } else {
            holder.likeIcon.setImageResource(R.drawable.biz_square_unlike);
        }

        // Repeats the vo lookup; an out-of-range position or missing URL gives an empty string and
        // skips the load.
        final String homeworkImageUrl = Optional.ofNullable(data)
                .map(data -> data.size() > position ? data.get(position) : null)
                .map(HomeworkVO::getHomeworkImageUrl)
                .orElse("");
        GlideApp.with(holder.itemView).clear(holder.homeworkTarget);
        // Clears the old bitmap so a recycled row shows no stale image while loading or when it
        // has no URL.
        holder.homeworkImage.setImageBitmap(null);

        if (!TextUtils.isEmpty(homeworkImageUrl)) {
            // Posted so the image view has been laid out and its size is known for the override
            holder.homeworkImage.post(new Runnable() {
                @Override
                public void run() {
                    // The override uses the laid-out size, so a 300 by 200 view decodes a 300 by
                    // 200 bitmap, then rounds its corners with a 10-pixel radius.
                    holder.homeworkTarget = GlideApp.with(holder.itemView).asBitmap()
                            .load(homeworkImageUrl)
                            .placeholder(R.drawable.biz_square_placeholder)
                            .override(holder.homeworkImage.getWidth(), holder.homeworkImage.getHeight())
                            .apply(new GlideOptions().transform(new RoundedCorners(10)))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    holder.homeworkImage.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    // On clear the placeholder becomes the view's background
                                    // rather than its image.
                                    holder.homeworkImage.setBackground(placeholder);
                                }
                            });
                }
            });


        }

        // Forwards the bind-time position without checking it against the list's current size.
        holder.likeContainer.setOnClickListener(v -> {
            if (null != listener) {
                listener.onClickLikeButtonListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Resolves each child view once when the row is inflated; binds reuse these references.
     */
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
     * The like lambda reads this field when tapped, so setting it later still reaches rows already
     * shown.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the position the tapped row was bound with.
     */
    public interface OnClickListener {

        void onClickLikeButtonListener(int position);
    }

}

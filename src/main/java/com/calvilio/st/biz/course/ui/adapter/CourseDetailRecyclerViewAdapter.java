/*
 * Lists the lessons of a course. Each row shows the lesson's section name as title and its name as
 * description, loads the first entry of its font image list through Glide, takes a background that
 * cycles through four colours by position, and shows an upload icon picked from the lesson's
 * uploaded flag. Taps on the image, title or description report the row to one shared listener as
 * a play request; a tap on the upload icon reports it as an upload request. The caller owns the
 * list and sets the listener through setOnClickListener; until then, taps do nothing.
 */
package com.calvilio.st.biz.course.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.course.R;
import com.calvilio.st.biz.course.vo.LessonVO;

import java.util.ArrayList;
import java.util.Optional;

public class CourseDetailRecyclerViewAdapter extends RecyclerView.Adapter<CourseDetailRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given. getItemCount calls size() on it directly, so it must not
     * be null.
     */
    private final ArrayList<LessonVO> data;
    /**
     * A single receiver for every row's taps. Each tap checks it at tap time, so a listener set
     * after binding is still reached.
     */
    private onClickListener listener;

    public CourseDetailRecyclerViewAdapter(ArrayList<LessonVO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.biz_course_course_detail_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Every field below is read through the same guard. A null list, a position past the end
        // or a null value falls back to an empty string instead of throwing.
        String title = Optional.ofNullable(data)
                .map(s -> s.size() > position ? s.get(position) : null)
                .map(LessonVO::getCourseSectionName)
                .orElse("");
        holder.itemTitle.setText(title);

        String description = Optional.ofNullable(data)
                .map(s -> s.size() > position ? s.get(position) : null)
                .map(LessonVO::getName)
                .orElse("");
        holder.itemDescription.setText(description);

        // Cleared first so a recycled holder does not keep the previous row's image while the new
        // one loads, and its earlier load is cancelled so it cannot finish late with that image.
        holder.fontImage.setImageBitmap(null);
        GlideApp.with(holder.itemView).clear(holder.fontTarget);
        // Only the first image of the list is used; a null or empty list gives the fallback. For
        // example, images [a, b] loads a.
        String fontImageUrl = Optional.ofNullable(data)
                .map(s -> s.size() > position ? s.get(position) : null)
                .map(LessonVO::getFontImageList)
                .map(f -> f.size() > 0 ? f.get(0) : null)
                .orElse("");
        // The target is stored in the holder so the next bind of this holder can cancel it. On
        // clear it shows the placeholder Glide passes, which may be null.
        holder.fontTarget = GlideApp.with(holder.fontImage).asBitmap().load(fontImageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                holder.fontImage.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                holder.fontImage.setImageDrawable(placeholder);
            }
        });

        // The colour repeats every four rows. Position 6 gives 6 % 4 = 2, which is yellow;
        // position 4 gives 0, which is pink. For any non-negative position, the four cases cover
        // every remainder.
        switch (position % 4) {
            case 0:
                holder.itemContainer.setBackground(AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.biz_course_chapter_item_pink));
                break;
            case 1:
                holder.itemContainer.setBackground(AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.biz_course_chapter_item_blue));
                break;
            case 2:
                holder.itemContainer.setBackground(AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.biz_course_chapter_item_yellow));
                break;
            case 3:
                holder.itemContainer.setBackground(AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.biz_course_chapter_item_green));
                break;

        }

        // The three play listeners send the position captured at bind time. They call the listener
        // only while that position is still inside the list.
        holder.fontImage.setOnClickListener(v -> {

            if (data != null && data.size() > position) {
                if (listener != null) {
                    listener.onPlayVideoListener(position);
                }
            }
        });

        holder.itemTitle.setOnClickListener(v -> {

            if (data != null && data.size() > position) {
                if (listener != null) {
                    listener.onPlayVideoListener(position);
                }
            }
        });

        holder.itemDescription.setOnClickListener(v -> {

            if (data != null && data.size() > position) {
                if (listener != null) {
                    listener.onPlayVideoListener(position);
                }
            }
        });

        // Upload taps go to the separate callback, under the same list and listener checks.
        holder.uploadStatus.setOnClickListener(v -> {
            if (data != null && data.size() > position) {
                if (listener != null) {
                    listener.onUploadClickListener(position);
                }
            }
        });

        // Runs only when the row exists and its uploaded flag is non-null; otherwise this bind
        // does not touch the icon's visibility or image. A true flag shows biz_course_upload and a
        // false flag shows biz_course_uploaded.
        Optional.ofNullable(data)
                .map(s -> s.size() > position ? s.get(position) : null)
                .map(LessonVO::getUploaded)
                .ifPresent(uploaded -> {
                    holder.uploadStatus.setVisibility(View.VISIBLE);
                    if (uploaded) {
                        holder.uploadStatus.setImageResource(R.drawable.biz_course_upload);
                    } else {
                        holder.uploadStatus.setImageResource(R.drawable.biz_course_uploaded);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView itemTitle;
        private final TextView itemDescription;
        private final ImageView fontImage;
        private final ImageView uploadStatus;
        private final ConstraintLayout itemContainer;
        /** The font image load this holder started last. */
        private CustomTarget<Bitmap> fontTarget;

        /**
         * The row's views are looked up once here, so binding never searches the layout again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            fontImage = itemView.findViewById(R.id.font_image);
            uploadStatus = itemView.findViewById(R.id.upload_homework_icon);
            itemContainer = itemView.findViewById(R.id.item_container);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemDescription = itemView.findViewById(R.id.item_description);
        }

    }

    /**
     * Both callbacks receive the adapter position the row had when it was last bound.
     */
    public interface onClickListener{
        void onPlayVideoListener(int position);
        void onUploadClickListener(int position);
    }

    /**
     * Replaces any earlier listener; passing null makes every tap do nothing.
     */
    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

}

/*
 * Shows the user's own courses as a list of covers. Each row loads its course's cover URL through
 * Glide, rounded at the corners, into the row's image. A tap on that image opens
 * CourseDetailActivity with the course id as the "course_id" extra. Binding and clicks both read
 * the caller's list, and each holder keeps its last Glide target so the next bind of that holder
 * can cancel it.
 */
package com.calvilio.st.biz.course.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.course.R;
import com.calvilio.st.biz.course.ui.CourseDetailActivity;
import com.calvilio.st.biz.course.vo.MyCourseVO;

import java.util.ArrayList;
import java.util.Optional;

public class MyCourseRecyclerViewAdapter extends RecyclerView.Adapter<MyCourseRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given. getItemCount calls size() on it directly, so it must not
     * be null.
     */
    private final ArrayList<MyCourseVO> data;


    public MyCourseRecyclerViewAdapter(ArrayList<MyCourseVO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public MyCourseRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.biz_course_my_course_item, parent, false);
        return new MyCourseRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCourseRecyclerViewAdapter.ViewHolder holder, int position) {

        // Taken once at bind time and reused by the click listener, both to build the intent and
        // to start it.
        final Context context = holder.itemView.getContext();
        // A null list, a position past the end or a null cover URL gives the empty fallback. For
        // example, with 2 items, position 2 yields the fallback.
        String coverUrl = Optional.ofNullable(data)
                .map(s -> s.size() > position ? s.get(position) : null)
                .map(MyCourseVO::getCoverUrl)
                .orElse("");

        // The holder's earlier load is cancelled, so it cannot finish late with another course's
        // cover. With no URL, no load is started and no click listener is set for this row; the
        // holder's earlier image and click listener are cleared.
        GlideApp.with(holder.itemView).clear(holder.coverTarget);
        if (!TextUtils.isEmpty(coverUrl)) {

            // RoundedCorners(30) applies a 30-pixel corner radius before the bitmap reaches the
            // target. The target is stored so the next bind of this holder can cancel it.
            holder.coverTarget = GlideApp.with(holder.itemView).asBitmap().load(coverUrl).apply(new RequestOptions().transform(new RoundedCorners(30))).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    holder.myCourseImage.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    holder.myCourseImage.setImageDrawable(placeholder);
                }
            });

            holder.myCourseImage.setOnClickListener(v->{
                Intent intent = new Intent(context, CourseDetailActivity.class);
                // The id is looked up when tapped. If the list is null, the position is past its
                // end or the id is null, the Optional is empty and no activity is started.
                Optional.ofNullable(data)
                        .map(s -> s.size() > position ? s.get(position).getId() : null)
                        .ifPresent(id -> {
                            intent.putExtra("course_id", id);
                            context.startActivity(intent);
                        });
            });
        } else {
            holder.myCourseImage.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's cover view, found once, plus the last load started for it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private final ImageView myCourseImage;
        /** The cover load this holder started last. */
        private CustomTarget<Bitmap> coverTarget;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            myCourseImage = itemView.findViewById(R.id.my_course_image);
        }
    }
}

/*
 * Shows a list of course covers to pick from. Each row loads its course's cover URL through Glide
 * as a bitmap with rounded corners into the row's image. A tap on that image opens
 * IntroductionActivity with a CourseVO carrying the course's id and landing page URL. Binding and
 * clicks both read the list the adapter was given, and each holder keeps its last Glide target so
 * the next bind of that holder can cancel it.
 */
package com.calvilio.st.biz.course.ui.adapter;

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
import com.calvilio.st.biz.course.ui.IntroductionActivity;
import com.calvilio.st.biz.course.vo.ChooseCourseVO;
import com.calvilio.st.comm.api.vo.CourseVO;

import java.util.ArrayList;
import java.util.Optional;

public class ChooseCourseRecyclerViewAdapter extends RecyclerView.Adapter<ChooseCourseRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given. getItemCount calls size() on it directly, so it must not
     * be null.
     */
    private final ArrayList<ChooseCourseVO> data;

    public ChooseCourseRecyclerViewAdapter(ArrayList<ChooseCourseVO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.biz_course_choose_course_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null list, a position past the end, a missing item or a null cover URL all end in the
        // empty fallback. For example, with 3 items, position 3 maps to null and gives the
        // fallback.
        String coverUrl = Optional.ofNullable(data)
                .map(s -> s.size() > position ? s.get(position) : null)
                .map(ChooseCourseVO::getCoverUrl)
                .orElse("");
        // The holder's earlier load is cancelled, so it cannot finish late with another course's
        // cover. Without a cover URL no image load is started and no click listener is set for
        // this row; what the holder's earlier course left is cleared.
        GlideApp.with(holder.itemView).clear(holder.coverTarget);
        if (!TextUtils.isEmpty(coverUrl)) {

            // RoundedCorners(30) rounds the bitmap with a 30-pixel corner radius before it reaches
            // the target. The returned target is stored so the next bind can cancel it. When Glide
            // clears the load, the image gets the placeholder Glide passes, which may be null.
            holder.coverTarget = GlideApp.with(holder.itemView).asBitmap().load(coverUrl).apply(new RequestOptions().transform(new RoundedCorners(30))).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    holder.recommendedImage.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    holder.recommendedImage.setImageDrawable(placeholder);
                }
            });

            // The list is read again at tap time using the position captured at bind time. If the
            // list is null or no longer that long, no activity is started.
            holder.recommendedImage.setOnClickListener(v->{

                Intent intent = new Intent(holder.recommendedImage.getContext(), IntroductionActivity.class);
                CourseVO course = new CourseVO();
                if (data != null && data.size() > position) {
                    course.setId(data.get(position).getId());
                    course.setLandingPageUrl(data.get(position).getLandingUrl());
                    intent.putExtra("course_vo", course);
                    holder.itemView.getContext().startActivity(intent);
                }
            });
        } else {
            holder.recommendedImage.setOnClickListener(null);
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

        private final ImageView recommendedImage;
        /** The cover load this holder started last. */
        private CustomTarget<Bitmap> coverTarget;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            recommendedImage = itemView.findViewById(R.id.choose_course_image);
        }

    }
}

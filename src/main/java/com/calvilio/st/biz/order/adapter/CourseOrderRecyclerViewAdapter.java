/*
 * Lists course orders in a RecyclerView, one biz_order_course_order_item row each, showing the
 * title and a formatted creation time. The list passed in is kept by reference and sets the item
 * count. onBindViewHolder fills a ViewHolder from the order at its position and sends row taps to
 * the listener given through setOnClickListener. That listener must be set before any row is
 * tapped, because it is called without a null check.
 */
package com.calvilio.st.biz.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.st.biz.order.R;
import com.calvilio.st.biz.order.vo.CourseOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;

public class CourseOrderRecyclerViewAdapter extends RecyclerView.Adapter<CourseOrderRecyclerViewAdapter.ViewHolder> {

    private final ArrayList<CourseOrder> data;
    private onClickListener listener;

    public CourseOrderRecyclerViewAdapter(ArrayList<CourseOrder> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public CourseOrderRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                        int viewType) {
        View view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.biz_order_course_order_item,
                parent, false);

        return new CourseOrderRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseOrderRecyclerViewAdapter.ViewHolder holder, int position) {
        // A null list or a position past the list end gives a null order, and then neither text is
        // set.
        CourseOrder courseOrder = Optional.ofNullable(this.data).map(courseOrderList -> courseOrderList.size() > position ? courseOrderList.get(position) : null)
                .orElse(null);

        // The setters run only for non-null values, so a recycled row keeps its old text when a
        // field is null.
        Optional.ofNullable(courseOrder).map(CourseOrder::getTitle).ifPresent(holder.title::setText);
        Optional.ofNullable(courseOrder).map(CourseOrder::getCreatedDate).ifPresent(
                createDate -> {
                    Date date = new Date();
                    // The created date is a string of milliseconds since the epoch; a non-numeric
                    // string makes Long.parseLong throw NumberFormatException. The pattern puts
                    // three spaces between day and time and uses the device's time zone.
                    date.setTime(Long.parseLong(createDate));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss", Locale.CHINA);
                    holder.timeStampDate.setText(simpleDateFormat.format(date));
                }
        );

        // The position is fixed when the row is bound, and the size check skips taps on positions
        // the list no longer holds.
        holder.layout.setOnClickListener(view -> {
            if (this.data != null && this.data.size() > position) {
                listener.itemOnClickListener(position);
            }
        });




    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView timeStampDate;
        private final ConstraintLayout layout;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.course_name);
            timeStampDate = view.findViewById(R.id.time_stamp_date);
            layout = view.findViewById(R.id.course_order_item_layout);
        }
    }

    public interface onClickListener {
        void itemOnClickListener(int position);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }


}

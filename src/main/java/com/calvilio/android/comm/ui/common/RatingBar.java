/*
 * Horizontal row of star images built from XML attributes. The constructor reads the star count,
 * rating, star size, margin and the two image resources, then calls setStars. Size, margin and
 * images stay in fields, so later setStars calls reuse them.
 */
package com.calvilio.android.comm.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvilio.android.comm.ui.R;

/**
 * Rating bar.
 */
public class RatingBar extends LinearLayout {

    private int filledImageId;

    private int unfilledImageId;
    private float margin;
    private float width;
    private float height;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RatingBar, defStyleAttr, 0);
        if (a != null) {
            // Missing counts default to 0, and a star count of 0 builds no stars.
            int numStars = a.getInteger(R.styleable.RatingBar_numStars, 0);
            int rating = a.getInteger(R.styleable.RatingBar_rating, 0);
            margin =
                    a.getDimension(R.styleable.RatingBar_star_margin, 0f);
            width =
                    a.getDimension(R.styleable.RatingBar_star_width, 0f);
            height =
                    a.getDimension(R.styleable.RatingBar_star_height, 0f);
            filledImageId = a.getResourceId(R.styleable.RatingBar_filledImage, 0);
            unfilledImageId =
                    a.getResourceId(R.styleable.RatingBar_unfilledImage, 0);
            a.recycle();
            setStars(numStars, rating);
        }
    }

    public void setStars(int numStars, int rating) {
        // A star count of zero or less returns at once and leaves the current stars in place.
        if (numStars > 0) {
            // Remove last time views and reset.
            removeAllViewsInLayout();

            // One params object is shared by all stars. Sizes are truncated to whole pixels, and
            // margins apply only left and right, so neighbouring stars sit 2 × margin apart.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) width,
                    (int) height);
            lp.setMargins((int) margin, 0, (int) margin, 0);
            if (rating > 0) {
                for (int i = 0; i < rating; i++) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageResource(filledImageId);
                    imageView.setLayoutParams(lp);
                    addView(imageView);
                }
            }
            // For example, 5 stars with rating 3 give three filled stars and then two unfilled
            // ones. A rating above the count, such as 7 of 5, gives seven filled stars and no
            // unfilled ones.
            int unfilledNum = numStars - rating;
            if (unfilledNum > 0) {
                for (int i = 0; i < unfilledNum; i++) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageResource(unfilledImageId);
                    imageView.setLayoutParams(lp);
                    addView(imageView);
                }
            }
        }
    }

}

/*
 * Image view that pans with one finger and pinch-zooms with two by editing a matrix, which is
 * applied on every touch event. mStartMatrix snapshots the matrix when a drag or pinch begins, and
 * mEndMatrix is rebuilt from that snapshot on each move. A touch that ends without any move counts
 * as a click.
 */
package com.calvilio.android.comm.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Photo view.
 */
public class PhotoView extends androidx.appcompat.widget.AppCompatImageView {

    private static final int MODE_NONE = 0;

    private static final int MODE_DRAG = 1;

    private static final int MODE_SCALE = 2;
    private final Matrix mStartMatrix = new Matrix();

    private final Matrix mEndMatrix = new Matrix();

    private final PointF mStartPointF = new PointF();

    private float mDistance;

    private int mMode;

    private boolean mHasMoved;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Measures the distance between the first two pointers; it is only reached while at least two
     * pointers are down.
     */
    private static float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & event.getActionMasked();
        float distance;
        float scale;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartMatrix.set(getImageMatrix());
                mEndMatrix.set(getImageMatrix());
                mStartPointF.set(event.getX(), event.getY());
                mMode = MODE_DRAG;
                mHasMoved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Starts from the current result, so a pinch that follows a drag keeps the drag's
                // offset.
                mStartMatrix.set(mEndMatrix);
                mDistance = getDistance(event);
                mMode = MODE_SCALE;
                mHasMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mHasMoved = true;
                if (mMode == MODE_DRAG) {
                    mEndMatrix.set(mStartMatrix);
                    mEndMatrix.postTranslate(event.getX() - mStartPointF.x, event.getY() - mStartPointF.y);
                } else if (mMode == MODE_SCALE) {
                    distance = getDistance(event);
                    // Scale is relative to the start of the pinch: fingers 100 px apart that
                    // spread to 150 px give 1.5. The scale is applied around the first finger's
                    // down point, not around the pinch midpoint.
                    scale = distance / mDistance;
                    mEndMatrix.set(mStartMatrix);
                    mEndMatrix.postScale(scale, scale, mStartPointF.x, mStartPointF.y);
                }
                // Keeps a parent, such as a scroll container, from taking over the gesture once
                // the image moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // After one of two fingers lifts, the mode is none, so moving the remaining finger
                // changes nothing until a new down event.
                mMode = MODE_NONE;
                if (!mHasMoved) {
                    performClick();
                }
                break;
            default:
                break;
        }

        setImageMatrix(mEndMatrix);
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

}

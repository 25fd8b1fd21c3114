/*
 * Image view that spins continuously while attached to a window. It builds a new animator on each
 * attach and cancels it on detach.
 */
package com.calvilio.android.comm.ui.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Rotatable image view.
 */
public class RotateImageView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * The spin started at the last attach, cancelled at detach.
     */
    private ObjectAnimator animator;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rotates from 1 to 360 degrees in 800 ms at constant speed and repeats forever, so the
        // view makes one turn every 0.8 s.
        animator = ObjectAnimator
                .ofFloat(this, "rotation", new float[]{1f, 360f});
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite animation, which would otherwise keep running after the view leaves
        // the window. Detach always follows an attach, so animator is already set here.
        animator.cancel();
    }
}

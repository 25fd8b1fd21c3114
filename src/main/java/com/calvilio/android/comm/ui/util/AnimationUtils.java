package com.calvilio.android.comm.ui.util;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * @description 动画集合
 */
public class AnimationUtils {

    /**
     * 隐藏构造函数
     */
    private AnimationUtils() {
    }

    /**
     * 执行属性动画
     *
     * @param target     需要执行动画的控件
     * @param keyName    动画属性
     * @param startValue 动画开始
     * @param endValue   动画结束
     * @param duration   持续时间
     */
    public static void objectAnimation(View target, String keyName, float startValue, float endValue, long duration) {
        // Each call starts a fresh animator with the default interpolator. Nothing is returned, so
        // callers cannot cancel it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, keyName, startValue, endValue);
        animator.setDuration(duration);
        animator.start();
    }

}

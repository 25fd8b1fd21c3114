package com.calvilio.android.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Activity 工具
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * 获取 View 所在的 Activity
     *
     * @param view 视图
     * @return Activity，找不到时为 null
     */
    public static Activity getActivity(View view) {
        // The view's context may be wrapped (e.g. by a theme), so the wrappers are unwrapped.
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

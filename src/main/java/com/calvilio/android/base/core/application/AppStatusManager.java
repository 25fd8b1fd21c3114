package com.calvilio.android.base.core.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 应用状态管理：进程启动时为 {@link AppStatusConstant#STATUS_RECYCLED}，登录页进入后设为
 * {@link AppStatusConstant#STATUS_NORMAL}；并通过 ActivityLifecycleCallbacks 记录前后台。
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    /**
     * A new process starts as recycled, so BaseActivity sends an activity restored without the
     * login screen back to login.
     */
    private volatile int appStatus = AppStatusConstant.STATUS_RECYCLED;

    /**
     * Number of started activities; above 0 the app is in the foreground.
     */
    private int startedActivities = 0;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * @return true: 前台 false: 后台
     */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}

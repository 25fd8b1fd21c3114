/*
 * Runs once when the app process starts, before any activity. It registers foreground and
 * background tracking and hands the build's server and assets base URLs to the HTTP configuration.
 */
package com.calvilio.st;

import android.app.Application;

import com.calvilio.android.base.core.application.AppStatusManager;
import com.calvilio.android.base.core.network.HttpConfig;

/**
 * @description 程序入口类
 */
public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // 监听程序前后台切换
        AppStatusManager.getInstance().init(this);

        // 基础服务
        HttpConfig.setServerBaseUrl(BuildConfig.SERVER_BASE);
        // 静态资源服务
        HttpConfig.setServerAssetsUrl(BuildConfig.SERVER_ASSETS);
    }

}

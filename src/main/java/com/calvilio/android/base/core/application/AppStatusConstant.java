package com.calvilio.android.base.core.application;

/**
 * 应用程序常量
 *
 */
public class AppStatusConstant {

    /**
     * 正常状态
     */
    public static final int STATUS_NORMAL = 0;

    /**
     * 应用已回收
     */
    public static final int STATUS_RECYCLED = -1;

}

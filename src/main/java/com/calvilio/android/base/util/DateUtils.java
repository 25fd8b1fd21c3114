/*
 * Formats a millisecond timestamp as a date-time string.
 */
package com.calvilio.android.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * 时间戳转日期，格式与订单详情一致，例如 "2023.05.01   14:30:00"（设备时区）
     *
     * @param timeStamp 毫秒时间戳
     * @return 日期字符串
     */
    public static String getDateFromTimeStamp(long timeStamp) {
        // A new SimpleDateFormat on each call means no formatter is shared, since that class is
        // not thread-safe; the device's default time zone applies.
        return new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss", Locale.CHINA).format(new Date(timeStamp));
    }
}

/*
 * Static fields holding order values shared across the whole process; the class is never
 * instantiated.
 */
package com.calvilio.android.base.util;

public class StorageUtils {

    public static String orderId;
    public static String payment;
    public static long amount;
    public static long createdDate;



    private StorageUtils() {

    }
}

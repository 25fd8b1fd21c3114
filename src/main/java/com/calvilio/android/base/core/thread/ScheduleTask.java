/*
 * Process-wide holder for one scheduled thread pool with two core threads. The pool is created
 * lazily on the first getInstance call and handed out as-is to every caller.
 */
package com.calvilio.android.base.core.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduleTask {
    /**
     * Volatile so that double-checked locking publishes a fully constructed instance to other
     * threads.
     */
    private static volatile ScheduleTask instance;
    private final ScheduledExecutorService executorService;


    private ScheduleTask() {
        executorService = Executors.newScheduledThreadPool(2);
    }

    public static ScheduleTask getInstance() {
        if (instance == null) {
            synchronized (ScheduleTask.class) {
                if (instance == null) {
                    instance = new ScheduleTask();
                }
            }
        }

        return instance;
    }

    public ScheduledExecutorService getExecutorService() {
        return executorService;
    }
}

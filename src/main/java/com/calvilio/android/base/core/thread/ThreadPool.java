package com.calvilio.android.base.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide holder for a single cached thread pool for background work, created on the first
 * getInstance call.
 */
public final class ThreadPool {

    private static volatile ThreadPool instance;
    private final ExecutorService executorService;

    private ThreadPool() {
        executorService = Executors.newCachedThreadPool();
    }

    public static ThreadPool getInstance() {
        if (instance == null) {
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    instance = new ThreadPool();
                }
            }
        }

        return instance;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}

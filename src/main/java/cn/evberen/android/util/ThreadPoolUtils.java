/*
 * Lazily creates one shared cached thread pool; getThreadPool is synchronized so concurrent first
 * calls all receive the same instance.
 */
package cn.evberen.android.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {

    private static ExecutorService threadPool;

    private ThreadPoolUtils() {
        //私有化构造函数
    }

    public static synchronized ExecutorService getThreadPool() {
        if (threadPool == null) {
            threadPool = Executors.newCachedThreadPool();
        }
        return threadPool;
    }

}

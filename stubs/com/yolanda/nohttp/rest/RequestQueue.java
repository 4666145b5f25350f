package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.NoHttp;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for NoHttp 1.1.0's rest.RequestQueue (com.yolanda.nohttp), which Maven Central does not
 * serve. Requests run on the queue's own threads; onStart, onSucceed or onFailed and onFinish are
 * delivered on the main thread. A canceled request delivers nothing more.
 */
public class RequestQueue {

    private final ThreadPoolExecutor executor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> requests = ConcurrentHashMap.newKeySet();

    public RequestQueue(int threads) {
        // idle threads end after a minute, so queues that nobody stops keep no threads
        executor = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "NoHttp");
                        t.setDaemon(true);
                        return t;
                    }
                });
        executor.allowCoreThreadTimeOut(true);
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        requests.add(request);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    requests.remove(request);
                    return;
                }
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                final Response<T> response = NoHttp.startRequestSync(request);
                requests.remove(request);
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSucceed()) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    private void post(final Request<?> request, final Runnable step) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    step.run();
                }
            }
        });
    }

    public void cancelAll() {
        for (Request<?> request : requests) {
            request.cancel();
        }
        requests.clear();
    }

    public void stop() {
        cancelAll();
        executor.shutdownNow();
    }
}

// Stand-in for ARouter's runtime (com.alibaba.android.arouter, arouter-api). The real runtime reads
// route tables made by its annotation processor out of the APK's dex files; here the routes are
// found among the activities that the manifest declares: each one's class file is read for its
// @Route(path = ...) (the annotation has CLASS retention, so it is read from the class file, not by
// reflection; see RouteReader). navigation() starts the route's activity with the postcard's extras;
// a path that no activity carries does nothing but log "no route", as ARouter does. inject() runs
// the screen's generated <Class>$$ARouter$$Autowired.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {

    private static final String TAG = "ARouter";
    private static volatile ARouter instance;
    private static Context appContext;

    private Map<String, String> routes;

    private ARouter() {
    }

    public static synchronized void init(Application application) {
        appContext = application;
    }

    public static ARouter getInstance() {
        if (appContext == null) {
            // This stub throws IllegalStateException; ARouter throws its own InitException with
            // this message.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null) {
                    instance = new ARouter();
                }
            }
        }
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Copies the target's extras into its @Autowired fields through its generated class, if any. */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(name, true, target.getClass().getClassLoader())
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "no autowired helper " + name);
            return;
        }
        syringe.inject(target);
    }

    /** A service by its type; the app registers no services, so there is none to give. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    /** Starts the activity of the postcard's route; requestCode >= 0 with an Activity asks for a result. */
    public Object navigation(Context context, Postcard postcard, final int requestCode) {
        String className = routes().get(postcard.getPath());
        if (className == null) {
            Log.w(TAG, "no route for path " + postcard.getPath());
            return null;
        }
        final Context from = context != null ? context : appContext;
        final Intent intent = new Intent().setClassName(from, className);
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (requestCode >= 0 && from instanceof Activity) {
                    ((Activity) from).startActivityForResult(intent, requestCode);
                } else {
                    from.startActivity(intent);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
        return null;
    }

    /** Route path -> activity class name, read once from the manifest's activities. */
    private synchronized Map<String, String> routes() {
        if (routes == null) {
            routes = new HashMap<>();
            ActivityInfo[] activities = null;
            try {
                PackageInfo info = appContext.getPackageManager()
                        .getPackageInfo(appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
                activities = info.activities;
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(TAG, "no package info", e);
            }
            if (activities != null) {
                ClassLoader loader = ARouter.class.getClassLoader();
                for (ActivityInfo activity : activities) {
                    String path = RouteReader.routePath(loader, activity.name);
                    if (path != null) {
                        routes.put(path, activity.name);
                    }
                }
            }
        }
        return routes;
    }
}

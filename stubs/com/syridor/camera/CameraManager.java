// Stand-in for the syridor camera scanner library (com.syridor.camera). This host has no camera:
// init() "opens" one that never delivers a frame (the screen's own text entry still works), and
// reports it ready to its listener on the main looper.
package com.syridor.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

public class CameraManager {
    private final Point screen;
    private CameraManagerListener listener;
    private boolean initCamera;
    private boolean startPreview;

    public CameraManager(Context context, ViewGroup surfaceContent, WindowManager windowManager) {
        screen = CommonUtil.getScreenResolution(windowManager);
    }

    public void setCameraManagerListener(CameraManagerListener listener) {
        this.listener = listener;
    }

    public void init() {
        if (initCamera && listener != null) {
            listener.beforeReleseCamera();
        }
        initCamera = true;
        startPreview = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.initCameraSuccess();
                }
            }
        });
    }

    public boolean isInitCamera() {
        return initCamera;
    }

    public boolean isStartPrevious() {
        return startPreview;
    }

    public void startPreivew() {
        startPreview = true;
    }

    public void stopPreView() {
        startPreview = false;
    }

    /** The scan frame: a centred square of 3/5 of the narrower side. */
    public Rect getFrameRect() {
        int side = Math.min(screen.x, screen.y) * 3 / 5;
        int left = (screen.x - side) / 2;
        int top = (screen.y - side) / 3;
        return new Rect(left, top, left + side, top + side);
    }
}

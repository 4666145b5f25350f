// Stand-in for the syridor camera scanner library (com.syridor.camera): the decode thread. With no
// camera frames come none, so nothing is ever decoded; the thread tells its listener it is ready
// and waits until it is quit.
package com.syridor.camera;

import android.os.Handler;
import android.os.Looper;

public class CameraAction extends Thread {
    private final CameraActionListener listener;
    private Handler handler;
    private ViewfinderView viewfinderView;

    public CameraAction(CameraActionListener listener, CameraManager cameraManager) {
        super("camera action");
        this.listener = listener;
        setDaemon(true);
    }

    public void setViewFinderView(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler();
        final Handler ready = handler;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.initCameraActionSuccess(ready);
            }
        });
        Looper.loop();
        listener.onCameraActionQuit(ready);
    }

    /** Asks for the next preview frame (none come on this host). */
    public void setupCameraPreViewCallBack() {
    }

    /** Asks for preview frames (none come on this host). */
    public void setupCameraCallBack() {
    }

    public void clearAllMessage() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void quitCameraAction() {
        if (handler != null) {
            handler.getLooper().quit();
        }
    }
}

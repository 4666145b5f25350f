// Stand-in for the syridor camera scanner library (com.syridor.camera): this host has no camera.
package com.syridor.camera;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;

/** What the decode thread tells its screen. */
public interface CameraActionListener {
    void initCameraActionSuccess(Handler handler);

    void onCameraActionQuit(Handler handler);

    void onCameraPreviewBitmap(Bitmap bitmap);

    void onDecodeSuccess(Result result);
}

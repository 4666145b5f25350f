// Stand-in for the syridor camera scanner library (com.syridor.camera): this host has no camera.
package com.syridor.camera;

/** What the camera manager tells its screen. */
public interface CameraManagerListener {
    void initCameraSuccess();

    void beforeReleseCamera();
}

package com.rsa.accident.osago.sdk.internal.presentation.camera.cameraview;

/**
 * CameraView forwards each event only while a callback is set.
 */
public interface CameraCallback {

  /** Called when camera is closed. */
  void onCameraClosed();

  /** Called when the camera reports an error. */
  void onCameraError(Throwable error);

  /** Called when camera is ready. */
  void onCameraReady();
}

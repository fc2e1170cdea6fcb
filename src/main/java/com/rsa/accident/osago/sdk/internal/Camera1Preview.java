/*
 * Runs preview and capture through android.hardware.Camera for a CameraViewImpl listener. start
 * waits until setViewSize has given a non-zero view size, then launches OpenCameraTask. Its worker
 * opens the camera and applies preview size, focus, orientation, picture size, JPEG quality and
 * flash. onPostExecute then stores the camera and size candidates, installs the frame callback and
 * asks the view to start the preview. Flash and quality are kept in fields, so values set before
 * opening take effect on the next open. release either cancels a running open or stops and frees
 * the camera, and in both cases drops the listener.
 */
package com.rsa.accident.osago.sdk.internal;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.rsa.accident.osago.sdk.internal.presentation.camera.cameraview.CameraCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives the android.hardware.Camera API. The camera is opened on an AsyncTask, and the listener
 * is always cast to CameraViewImpl.
 */
public final class Camera1Preview implements CameraViewApi {

    private static final String TAG = "CameraView1";

    /**
     * View size set by setViewSize; while either dimension is 0, start records the request but
     * does not open.
     */
    public int previewWidth;

    public int previewHeight;

    /**
     * Picks preview and picture sizes for the view size. The worker thread reads it while opening,
     * and setViewSize sets it together with the size.
     */
    public SizeSelector sizeSelector;

    /**
     * Replaced in onPostExecute by the candidates built during the latest open; setViewSize uses
     * it only while a camera is open.
     */
    public SizeCandidates candidates;

    /**
     * The latest open launched by start; set back to null only after a successful open.
     */
    public OpenCameraTask openTask;

    /**
     * Null until an open succeeds, and again after release or a failed setup in onPostExecute.
     */
    public Camera camera;

    /**
     * Display rotation in degrees (0, 90, 180 or 270), taken when start or setViewSize runs.
     */
    public int displayOrientation;

    /**
     * Applied as both picture and thumbnail quality when the camera opens, or at once through
     * setJpegQuality.
     */
    public int jpegQuality = 60;

    /**
     * Flash codes: 0 on, 2 auto, 3 torch, anything else off; the default 2 means auto.
     */
    public int flashMode = 2;

    /**
     * Kept so a FramePreviewCallback can be installed once a camera exists.
     */
    public FrameCallback frameCallback;

    /**
     * Set to null by release, after which the open task's completion skips the view.
     */
    public CameraListener listener;

    /**
     * Records that start was requested before a preview size was known, so setViewSize can call
     * start again.
     */
    public boolean starting = false;

    public Camera1Preview(CameraListener listener) {
        this.listener = listener;
    }

    /**
     * Only 0, 90, 180 and 270 pass through; any other value, or no listener, gives 0.
     */
    private int getNormalizedDisplayRotation() {
        if (null != listener) {
            // Assumes the listener is a CameraViewImpl, as every use in this class does.
            CameraViewImpl i = (CameraViewImpl) listener;
            int r = i.orientationHelper.getDisplayRotation();
            switch (r) {
                case 0 : return 0;
                case 90 : return 90;
                case 180 : return 180;
                case 270 : return 270;
            }
        }
        return 0;
    }

    @Override
    public void release() {
        Log.w(TAG, "destroy camera");
        // cancel(false) lets the open finish, and onCancelled then releases the camera in place of
        // onPostExecute.
        if (null != openTask && openTask.getStatus() == AsyncTask.Status.RUNNING) {
            openTask.cancel(false);
            Log.d(TAG, "task.cancel");
        } else {
            Log.d(TAG, "release camera");
            if (null != camera) {
                // The frame callback is detached before stopping and releasing, so no further
                // frames reach it.
                camera.setPreviewCallback(null);
                stopPreview();
                camera.release();
            }
            // Cleared even if already null; the view is then marked closed and notified through
            // onCameraClosed.
            camera = null;
            CameraListener l = listener;
            if (null != l) {
                CameraViewImpl impl = (CameraViewImpl) l;
                impl.cameraOpen = false;
                CameraCallback callback = impl.callback;
                if (null != callback) {
                    callback.onCameraClosed();
                }
            }
        }
        // Cleared on both paths, so later callbacks find no listener.
        listener = null;
        // Clears a pending start, so a later setViewSize does not reopen the camera.
        starting = false;
    }

    @Override
    public void start() {
        Log.w(TAG, "start camera init");
        starting = true;
        // Opening waits for a preview size; starting stays true so setViewSize retries.
        if (0 == previewWidth || 0 == previewHeight) {
            return;
        }
        // An open already queued or running is not launched a second time.
        if (
                null != openTask
                && (
                        openTask.getStatus() == AsyncTask.Status.RUNNING
                        || openTask.getStatus() == AsyncTask.Status.PENDING)
        ) {
            return;
        }
        // The camera held now is released before another open is attempted.
        if (null != camera) {
            camera.setPreviewCallback(null);
            stopPreview();
            camera.release();
            camera = null;
        }
        int normalizedDisplayRotation = getNormalizedDisplayRotation();
        int rot = 0;
        // rot ends equal to the normalized rotation; for example, 180 gives 180 and 0 gives 0.
        switch (normalizedDisplayRotation) {
            case 90 : rot = 90; break;
            case 180 : rot = 180; break;
            case 270 : rot = 270; break;
        }
        displayOrientation = rot;
        // The rotation is fixed when the task is created; a later change reaches an open camera
        // only through setViewSize.
        openTask = new OpenCameraTask(displayOrientation);
        // execute must be called on the main thread; doInBackground runs on a worker and
        // onPostExecute back on the main thread.
        openTask.execute();
    }

    @Override
    public int[] getSupportedFlashModes() {
        // Throws with no open camera; if the parameters cannot be read, the result is an empty
        // array.
        if (null == camera) {
            throw new IllegalStateException("Camera not initialized");
        }
        List<String> supportedFlashModes;
        try {
            supportedFlashModes = camera.getParameters().getSupportedFlashModes();
            if (null == supportedFlashModes) {
                supportedFlashModes = new ArrayList<>();
            }
        } catch (Throwable e) {
            supportedFlashModes = new ArrayList<>();
        }
        // Sized for every mode the camera reports, and trimmed at the end if fewer were kept.
        int[] modes = new int[supportedFlashModes.size()];
        int i = 0;
        for (String it : supportedFlashModes) {
            // modes other than on, auto and torch are reported as 1
            int tmp = 1;
            // For example, the list ["off", "auto", "torch"] gives [1, 2, 3].
            switch (it) {
                case Camera.Parameters.FLASH_MODE_ON: tmp = 0; break;
                case Camera.Parameters.FLASH_MODE_AUTO: tmp = 2; break;
                case Camera.Parameters.FLASH_MODE_TORCH: tmp = 3; break;
            }
            if (-1 != tmp) {
                modes[i] = tmp;
                i++;
            }
        }
        return i != supportedFlashModes.size() ? Arrays.copyOf(modes, i) : modes;
    }

    @Override
    public void setFlashMode(int flashMode) {
        // Stored even without a camera; the open task applies it on the next open.
        this.flashMode = flashMode;
        if (camera != null) {
            String nativeFlashMode;
            // The reverse of the codes reported by getSupportedFlashModes: 3 torch, 0 on, 2 auto,
            // and 1 or any other code off.
            switch(flashMode) {
                case 3 : nativeFlashMode = Camera.Parameters.FLASH_MODE_TORCH; break;
                case 0 : nativeFlashMode = Camera.Parameters.FLASH_MODE_ON; break;
                case 2 : nativeFlashMode = Camera.Parameters.FLASH_MODE_AUTO; break;
                default : nativeFlashMode = Camera.Parameters.FLASH_MODE_OFF;
            }
            CameraSettings.setFlashMode(camera, nativeFlashMode);
        }
    }

    @Override
    public void startPreview() {
        Log.d(TAG, "startPreview");
        // Requires an open camera, because camera is used before any check.
        camera.startPreview();
        // Autofocus is cancelled before the continuous-picture mode is set.
        camera.cancelAutoFocus();
        if (null != camera) {
            Camera.Parameters parameters = camera.getParameters();
            // continuous-picture is set only when the camera lists it; otherwise the current focus
            // mode stays.
            if (parameters.getSupportedFocusModes().contains("continuous-picture")) {
                parameters.setFocusMode("continuous-picture");
                camera.setParameters(parameters);
            }
        }
    }

    @Override
    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
        // Without an open camera only the field is set; onPostExecute installs the callback after
        // opening.
        if (this.camera != null && frameCallback != null) {
            // A new FramePreviewCallback is installed on each call, replacing any earlier one on
            // the camera.
            camera.setPreviewCallback(
                    new FramePreviewCallback(this)
            );
        }
    }

    @Override
    public void setViewSize(int width, int height, SizeSelector sizeSelector) {
        Log.w(TAG, "set preview size " + width + "x" + height);
        // Stored before anything else, so a later open uses the new size even if the steps below
        // fail.
        this.previewWidth = width;
        this.previewHeight = height;
        this.sizeSelector = sizeSelector;
        int normalizedDisplayRotation = getNormalizedDisplayRotation();
        int rot = 0;
        switch (normalizedDisplayRotation) {
            case 90 : rot = 90; break;
            case 180 : rot = 180; break;
            case 270 : rot = 270; break;
        }
        displayOrientation = rot;
        Camera.Size newSize;
        // With a camera open, the new sizes are applied in place; with none, a start that was
        // waiting for the size runs again.
        if (null != camera) {
            try {
                CameraSettings.setDisplayOrientation(camera, displayOrientation);
                // Preview and picture sizes are written in separate getParameters and
                // setParameters rounds, so each write starts from what the camera currently holds.
                Dimensions r = sizeSelector.getPreviewSize(candidates.getPreviewSizes(), previewWidth, previewHeight);
                Camera.Parameters previewParameters = camera.getParameters();
                previewParameters.setPreviewSize(r.width, r.height);
                camera.setParameters(previewParameters);
                r = sizeSelector.getPictureSize(candidates.getPictureSizes(), previewWidth, previewHeight);
                Camera.Parameters pictureParameters = camera.getParameters();
                pictureParameters.setPictureSize(r.width, r.height);
                camera.setParameters(pictureParameters);
                if (null != listener) {
                    // The transform rotation is displayOrientation + 90 mod 360, e.g. 270 gives 0.
                    newSize = camera.getParameters().getPreviewSize();
                    ((CameraViewImpl) listener).configureTransform(newSize.width, newSize.height, 0, (displayOrientation + 90) % 360);
                }
            } catch (Throwable e) {

            }
        } else if (starting) {
            // start still returns early unless both dimensions are non-zero; for example, a 0x600
            // size keeps waiting.
            start();
        }
    }

    @Override
    public void setJpegQuality(int quality) {
        // Applied at once if a camera is open, otherwise on the next open.
        this.jpegQuality = quality;
        if (null != camera) {
            CameraSettings.setJpegQuality(camera, jpegQuality);
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surface) {
        // Ignored until a camera is open.
        if (camera == null) {
            return;
        }
        Log.d(TAG, "initCameraSurface");
        try {
            // setPreviewTexture can throw IOException; the failure is logged and handed to the
            // view instead of being thrown.
            camera.setPreviewTexture(surface);
            Log.d(TAG, "surface is attached");
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            if (null != listener) {
                ((CameraViewImpl)listener).notifyCameraError(e);
            }
        }
    }

    @Override
    public void takePicture(final PictureTakenCallback listener) {
        Log.d(TAG, "takePicture");
        try {
            // The two nulls leave out the shutter and raw callbacks, so only the JPEG callback
            // runs.
            camera.takePicture(
                    null,
                    null,
                    new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera ignoreCamera) {
                            // listener here is the caller's PictureTakenCallback, which hides the
                            // field; the view is reached through Camera1Preview.this.listener.
                            if (null != data) {
                                // Adding 360 keeps the value non-negative, e.g. display 0 with
                                // sensor 90 gives 270.
                                int orientation = (360 + ((CameraViewImpl) Camera1Preview.this.listener).orientationHelper.getDisplayRotation() - ((CameraViewImpl) Camera1Preview.this.listener).orientationHelper.sensorOrientation) % 360;
                                listener.onPictureTaken(data, orientation);
                            }
                        }
                    }
            );
        } catch (Throwable e) {
        }
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public void setZoom(int value) {
        if (camera != null) {
            CameraSettings.setZoom(camera, value);
        }
    }

    @Override
    public void stopPreview() {
        Log.d(TAG, "stopPreview");
        // Requires an open camera; release and start call it only after checking camera.
        camera.stopPreview();
    }

    @Override
    public boolean isZoomSupported() {
        // False when no camera is open, so it can be checked before setZoom.
        return null != camera && camera.getParameters().isZoomSupported();
    }

    @Override
    public void pause() {
    }

    @Override
    public int getJpegQuality() {
        return jpegQuality;
    }

    /**
     * Opens and configures the camera on a worker thread; the result is applied on the main
     * thread.
     */
    public final class OpenCameraTask extends AsyncTask<Void, Void, Pair<Camera, CameraSizes>> {

        /**
         * Display orientation captured when start created the task.
         */
        public int rotation;

        /**
         * Written on the worker when opening throws; onPostExecute reads it on the main thread to
         * report the failure.
         */
        public Throwable error;

        public OpenCameraTask(int rotation) {
            this.rotation = rotation;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Pair<Camera, CameraSizes> doInBackground(Void... params) {
            Log.d(TAG, "doInBackground");
            Camera c = null;
            SizeCandidates candidates = null;
            try {
                candidates = new SizeCandidates();
                // Camera.open throws when the camera is missing or busy, and the catch below
                // records the error.
                c = Camera.open(Integer.parseInt(String.valueOf(candidates.backCameraId)));
                if (null != c) {
                    // Given to the candidates before their size lists are queried.
                    candidates.parameters = c.getParameters();
                    // Uses the view size and selector set by setViewSize, read here from the
                    // worker thread.
                    Dimensions r = sizeSelector.getPreviewSize(candidates.getPreviewSizes(), previewWidth, previewHeight);
                    Camera.Parameters previewParameters = c.getParameters();
                    previewParameters.setPreviewSize(r.width, r.height);
                    c.setParameters(previewParameters);
                    Camera.Parameters p = c.getParameters();
                    if (p.getSupportedFocusModes().contains("continuous-picture")) {
                        p.setFocusMode("continuous-picture");
                        c.setParameters(p);
                    }
                    CameraSettings.setDisplayOrientation(c, rotation);
                    r = sizeSelector.getPictureSize(candidates.getPictureSizes(), previewWidth, previewHeight);
                    Camera.Parameters pictureParameters = c.getParameters();
                    pictureParameters.setPictureSize(r.width, r.height);
                    c.setParameters(pictureParameters);
                    // Uses the quality and flash values held when the worker runs.
                    int quality = jpegQuality;
                    Camera.Parameters qualityParameters = c.getParameters();
                    qualityParameters.setJpegQuality(quality);
                    qualityParameters.setJpegThumbnailQuality(quality);
                    c.setParameters(qualityParameters);
                    int mode = flashMode;
                    // Same code mapping as setFlashMode: 0 on, 2 auto, 3 torch, else off.
                    CameraSettings.setFlashMode(c, mode != 0 ? mode != 2 ? mode != 3 ? "off" : "torch" : "auto" : "on");
                }
            } catch (Throwable e) {
                Log.e(TAG, Log.getStackTraceString(e));
                error = e;
            }
            // Always returns a pair; a camera opened before a later failure is still returned,
            // with error set.
            return new Pair<>(c, candidates);
        }

        @Override
        public void onPostExecute(Pair<Camera, CameraSizes> result) {
            Log.d(TAG, "onPostExecute");
            // Runs on the main thread; camera and candidates are stored even when the open failed.
            camera = result.first;
            candidates = (SizeCandidates) result.second;
            // The camera is null when the open failed; error then holds the cause, or null if no
            // exception was recorded.
            if (null == camera) {
                CameraListener l = listener;
                if (null != l) {
                    ((CameraViewImpl) l).notifyCameraError(error);
                }
            } else {
                Log.w(TAG, "camera initialized");
                // openTask is cleared only on success; a failed task stays FINISHED, which start
                // still lets through to retry.
                openTask = null;
                try {
                    if (null != listener) {
                        // The transform uses the preview size the camera accepted, not the one
                        // requested.
                        Camera.Size s = camera.getParameters().getPreviewSize();
                        ((CameraViewImpl) listener).configureTransform(s.width, s.height, 0, (displayOrientation + 90) % 360);
                    }
                    if (null != camera && null != frameCallback) {
                        camera.setPreviewCallback(new FramePreviewCallback(Camera1Preview.this));
                    }
                    CameraListener l = listener;
                    if (null != l) {
                        CameraViewImpl impl = (CameraViewImpl) l;
                        impl.cameraOpen = true;
                        // The view is marked open before it is asked to start the preview.
                        impl.startPreview();
                    }
                } catch (Throwable e) {
                    // A setup failure drops the camera and reports it as closed.
                    camera.setPreviewCallback(null);
                    stopPreview();
                    camera.release();
                    camera = null;
                    CameraListener l = listener;
                    if (null != l) {
                        CameraViewImpl impl = (CameraViewImpl) l;
                        impl.cameraOpen = false;
                        CameraCallback callback = impl.callback;
                        if (null != callback) {
                            callback.onCameraClosed();
                        }
                    }
                    Log.w(TAG, "camera initialization error " + e.getMessage());
                }
            }
        }

        @Override
        public void onCancelled(Pair<Camera, CameraSizes> result) {
            Log.d(TAG, "onCancelled");
            super.onCancelled(result);
            // result can hold a null camera after a failed open, so it is checked before release;
            // the camera and listener fields are not touched here.
            if (null != result && null != result.first) {
                result.first.release();
            }
        }
    }
}

/*
 * A TextureView camera preview that holds a camera controller only while its window has focus:
 * gaining focus creates, configures and starts the controller, and losing focus stops and releases
 * it. The preview starts once the controller reports open (onCameraOpened) and a surface texture
 * exists; whichever of these arrives second reaches startPreview with both in place.
 * onPreviewConfigured drives configureTransform, which sizes and rotates the preview matrix. A
 * picture request waits in pendingRequest until the camera is open, has a surface and is
 * previewing, and the JPEG comes back through CameraViewListener to onPictureTaken.
 * orientationHelper must be assigned, and the parent must be a CameraView, before the view gains
 * focus.
 */
package com.rsa.accident.osago.sdk.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.view.TextureView;
import android.view.WindowManager;

import com.rsa.accident.osago.sdk.internal.presentation.camera.cameraview.CameraCallback;
import com.rsa.accident.osago.sdk.internal.presentation.camera.cameraview.CameraView;

public final class CameraViewImpl extends BaseCameraView implements TextureView.SurfaceTextureListener, CameraListener {

    /**
     * Lens facing code given to each new controller; changing it later does not reach a controller
     * that already exists.
     */
    public int facing = 2;
    public CameraCallback callback;

    /**
     * Frame callback handed to each new controller.
     */
    public FrameCallback options;

    /**
     * JPEG quality handed to each new controller through setJpegQuality.
     */
    public int quality = 60;
    /** Flash code for the camera (CameraView.FLASH_MODE_*), applied whenever one is created. */
    public int flashMode = 1;
    /**
     * The one outstanding picture request; a later setPendingRequest call replaces it, and
     * onPictureTaken clears it before delivering.
     */
    public JpegConsumer pendingRequest;
    /**
     * Set by resumeCamera and cleared on focus loss when autoPreview is on; setPendingRequest
     * captures only while it is true.
     */
    public boolean previewing;

    public CameraViewApi camera;
    public CameraHelper orientationHelper;

    /**
     * When true, startPreview resumes the preview as soon as camera and surface are both ready,
     * even if previewing is false.
     */
    public boolean autoPreview;
    /**
     * Set by onCameraOpened; cleared by onCameraClosed and notifyCameraError.
     */
    public boolean cameraOpen;
    public boolean forceLegacyCamera;
    /**
     * Last focus value seen; it is the focus source where getWindowId is unavailable.
     */
    public boolean hasWindowFocus;
    /**
     * Null until the TextureView's surface is available, and again after it is destroyed.
     */
    public SurfaceTexture surfaceTexture;

    /**
     * Passed to the controller with each view size.
     */
    public SizeSelector aspectRatio = null;

    public CameraViewImpl(Context context) {
        super(context);
    }

    /**
     * Without the CAMERA runtime permission on API 23 and up, this returns at once, so the camera
     * is neither opened nor released.
     */
    public final void setWindowFocus(boolean windowFocus) {
        this.hasWindowFocus = windowFocus;
        Log.w("CameraView", "onWindowFocusChanged: " + windowFocus);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && getContext().checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            Log.w("CameraView", "no permissions");
            return;
        }
        // Acts only when focus and controller existence disagree, so repeated calls with the same
        // value do nothing.
        if (windowFocus && camera == null || !windowFocus && camera != null) {
            if (windowFocus) {
                if (camera == null) {
                    camera = CameraViewApi.ControllerFactory.create(getContext(), this, forceLegacyCamera);
                    // Settings go to the new controller before start, so it opens with them.
                    camera.setJpegQuality(quality);
                    camera.setFlashMode(flashMode);
                    camera.setFacing(facing);
                    camera.setFrameCallback(options);
                    setSurfaceTextureListener(this);
                    // If the texture is already available, the listener's available callback will
                    // not fire for it, so the size and texture are taken here directly.
                    if (isAvailable()) {
                        updateSize(((CameraView)getParent()).getWidth(),
                                ((CameraView)getParent()).getHeight());
                        surfaceTexture = getSurfaceTexture();
                        startPreview();
                    }
                }
                camera.start();
                if (orientationHelper.canDetectOrientation()) {
                    orientationHelper.enable();
                }
            } else {
                if (camera != null) {
                    // The preview is stopped only if the camera reported open; the controller is
                    // released either way.
                    if (autoPreview) {
                        previewing = false;
                        if (camera != null && cameraOpen) {
                            camera.stopPreview();
                        }
                    }
                    camera.release();
                    // A request made before losing focus is kept, so the next open takes it in
                    // resumeCamera.
                    camera = null;
                    setSurfaceTextureListener(null);
                    setTransform(null);
                    orientationHelper.disable();
                }
            }
        }
    }

    /**
     * Sets previewing even when the camera is not ready, so a later startPreview resumes it. When
     * ready, a kept request is re-sent through setPendingRequest, which re-checks permission and
     * now captures.
     */
    public final void resumeCamera() {
        previewing = true;
        if (cameraOpen && surfaceTexture != null) {
            camera.startPreview();
            if (pendingRequest != null) {
                setPendingRequest(pendingRequest);
            }
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d("CameraView", "onSurfaceTextureAvailable w:" + width + " h:" + height);
        // The size comes from the parent CameraView, not from this callback's width and height.
        updateSize(((CameraView)getParent()).getWidth(), ((CameraView)getParent()).getHeight());
        this.surfaceTexture = surfaceTexture;
        startPreview();
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d("CameraView", "onSurfaceTextureSizeChanged w:" + width + " h:" + height);
        updateSize(((CameraView)getParent()).getWidth(), ((CameraView)getParent()).getHeight());
        this.surfaceTexture = surfaceTexture;
        startPreview();
    }

    /**
     * Does nothing until both cameraOpen and a surface texture exist; onCameraReady fires on each
     * call that gets past the check, including after size changes.
     */
    public final void startPreview() {
        if (cameraOpen && surfaceTexture != null) {
            camera.setSurfaceTexture(surfaceTexture);
            if (autoPreview || previewing) {
                resumeCamera();
            }
            CameraCallback cb = callback;
            if (cb != null) {
                cb.onCameraReady();
            }
        }
    }

    /**
     * Rotations 0 and 2 (ROTATION_0, ROTATION_180) swap the pair: a 1080x1920 parent at rotation 0
     * is sent as setViewSize(1920, 1080, aspectRatio).
     */
    public final void updateSize(int width, int height) {
        boolean portrait =
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()
                        % 2 == 0;
        if (portrait) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        camera.setViewSize(width, height, aspectRatio);
    }

    /**
     * Called from onPreviewConfigured. setAspectRatio gets width and height swapped when
     * cameraRotation is 90 or 270; for device rotations of 0 and 180 the matrix is only a rotation
     * about the view center.
     */
    public final void configureTransform(int width, int height, int deviceRotation, int cameraRotation) {
        // Keep the unswapped size for the camera rect
        int previewWidth = width;
        int previewHeight = height;

        // True for camera rotations of 90 and 270.
        boolean deviceIsUpsideDown = (cameraRotation % 180 != 0);

        int deviceWidth = getWidth();
        int deviceHeight = getHeight();

        Log.d("CameraView", "configureTransform device: " + deviceWidth + "x" + deviceHeight + "r" +
                orientationHelper.getDeviceRotation() + " camera: " + width + "x" + height + "r" + cameraRotation);

        if (deviceIsUpsideDown) {
            int temp = width;
            width = height;
            height = temp;
        }

        setAspectRatio(width, height);

        RectF deviceRect = new RectF(0, 0, deviceWidth, deviceHeight);
        RectF cameraRect = new RectF(0, 0, previewHeight, previewWidth);

        // transformations are done around the center of the view
        float deviceCenterX = deviceRect.centerX();
        float deviceCenterY = deviceRect.centerY();

        Matrix matrix = new Matrix();

        // for a sideways rotation, place the flipped camera rect in the center of the view
        if (deviceRotation % 180 != 0) {
            cameraRect.offset(deviceCenterX - cameraRect.centerX(),
                    deviceCenterY - cameraRect.centerY());
            matrix.setRectToRect(deviceRect, cameraRect, Matrix.ScaleToFit.FILL);

            // scale up so the preview fills the view
            float scale = Math.max(
                    (float) getHeight() / previewHeight,
                    (float) getWidth() / previewWidth);

            // For a 1000x2000 view and a 1920x1080 preview at device rotation 90, cameraRect is
            // 1080x1920 centered on (500, 1000), and scale = max(2000/1080, 1000/1920) ≈ 1.85.
            matrix.postScale(scale, scale, deviceCenterX, deviceCenterY);
        }

        // rotate the camera preview
        matrix.postRotate(deviceRotation, deviceCenterX, deviceCenterY);

        // Apply the transformation
        setTransform(matrix);
    }

    /**
     * Stores the request first, so one made while the camera is not ready is kept for
     * resumeCamera. Without CAMERA permission on API 23 and up it is cancelled and dropped. Each
     * call made while ready starts a capture whose result reaches onPictureTaken through
     * CameraViewListener.
     */
    public final void setPendingRequest(JpegConsumer request) {
        pendingRequest = request;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && getContext().checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            pendingRequest.cancel();
            pendingRequest = null;
            return;
        }
        if (cameraOpen && surfaceTexture != null && previewing) {
            camera.takePicture(new CameraViewListener(this));
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Returning true lets the TextureView release the texture; clearing the reference makes
     * startPreview and setPendingRequest wait for a new one.
     */
    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.d("CameraView", "onSurfaceTextureDestroyed");
        this.surfaceTexture = null;

        return true;
    }

    /**
     * Marks the camera closed so preview and capture stop being attempted; the controller itself
     * stays until focus is lost.
     */
    public final void notifyCameraError(Throwable error) {
        cameraOpen = false;
        CameraCallback cb = callback;
        if (cb != null) {
            cb.onCameraError(error);
        }
    }

    /**
     * Detaching counts as losing focus, so the controller is released.
     */
    @Override public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        setWindowFocus(false);
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // getWindowId exists from API 18; older versions use the last stored focus value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setWindowFocus(getWindowId().isFocused());
        } else {
            setWindowFocus(hasWindowFocus);
        }
    }

    @Override public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        setWindowFocus(hasWindowFocus);
    }

    /**
     * The force-legacy flag is passed only when the camera is created, so the camera is reopened.
     * When unfocused, it applies at the next open.
     */
    public final void setForceLegacyCamera(boolean forceLegacyCamera) {
        // if the values are the same then hold steady
        if (forceLegacyCamera == this.forceLegacyCamera) {
            return;
        }
        this.forceLegacyCamera = forceLegacyCamera;

        // reopen the camera so the new setting is applied
        boolean focused = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && getWindowId() != null
                ? getWindowId().isFocused()
                : hasWindowFocus;
        // The off/on pair releases the controller and creates a new one with the new flag.
        if (focused) {
            setWindowFocus(false);
            setWindowFocus(true);
        }
    }

    @Override // CameraListener
    public final void onCameraOpened() {
        // If the surface arrived first, this call is what starts the preview.
        cameraOpen = true;
        startPreview();
    }

    @Override // CameraListener
    public final void onCameraClosed() {
        cameraOpen = false;
        CameraCallback cb = callback;
        if (cb != null) {
            cb.onCameraClosed();
        }
    }

    @Override // CameraListener
    public final void onError(Throwable error) {
        notifyCameraError(error);
    }

    @Override // CameraListener
    public final int getDeviceOrientation() {
        return orientationHelper.getDeviceRotation();
    }

    @Override // CameraListener
    public final int getDisplayRotation() {
        return orientationHelper.getDisplayRotation();
    }

    @Override // CameraListener
    public final void onPreviewConfigured(int previewWidth, int previewHeight, int previewRotation, int cameraRotation) {
        // previewRotation becomes configureTransform's deviceRotation.
        configureTransform(previewWidth, previewHeight, previewRotation, cameraRotation);
    }

    /** Hands the picture to the pending request, which is then done. */
    @Override // CameraListener
    public final void onPictureTaken(byte[] data, int orientation) {
        JpegConsumer request = pendingRequest;
        // Cleared before delivery, so a new request made from inside onJpeg is not wiped out.
        pendingRequest = null;
        if (request != null) {
            request.onJpeg(data, orientation);
        }
    }
}

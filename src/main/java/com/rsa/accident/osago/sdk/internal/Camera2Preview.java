/*
 * Runs a Camera2 device for three outputs: a live preview on a SurfaceTexture, YUV frames for a
 * FrameCallback, and JPEG stills. start opens the device asynchronously, and configureCamera sizes
 * the two ImageReaders once setViewSize has given a view size. startPreview then builds a capture
 * session over the preview surface and both readers, and SessionStateCallback installs the
 * repeating preview request when the session is ready. takePicture drives a focus and exposure
 * state machine: CaptureHandler reads AF and AE states from each result and advances captureState
 * until captureStillPicture sends one JPEG request. The still bytes reach the caller from
 * onImageAvailable or from the capture-sequence callback, whichever of the two runs second.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class Camera2Preview implements CameraViewApi, ImageReader.OnImageAvailableListener {
    private static final String TAG                 = "CameraView2";
    /**
     * Values for captureState. PREVIEW is idle, LOCKING waits for autofocus, PRECAPTURE and
     * WAITING wait for auto-exposure, and LOCKED lasts while a still request is in flight. The
     * numbers are only compared with each other.
     */
    private static final int    STATE_PREVIEW       = 0;
    private static final int    STATE_LOCKING       = 1;
    private static final int    STATE_LOCKED        = 4;
    private static final int    STATE_PRECAPTURE    = 2;
    private static final int    STATE_WAITING       = 3;
    public               CameraDeviceStateCallback  deviceCallback;
    public               Context                    context;
    public               CameraParams               cameraParams;
    public               CameraManager              cameraManager;
    public               CameraCharacteristics      cameraCharacteristics;
    public               CameraDevice               cameraDevice;
    public               CameraCaptureSession       captureSession;
    public               SessionStateCallback       sessionCallback;
    public               Surface                    previewSurface;
    public               int                        previewWidth;
    public               int                        previewHeight;
    public               String                     cameraId;
    public               ImageReader                stillReader;
    public               ImageReader                previewReader;
    /**
     * previewStarting is true from createCaptureSession until the session callback answers.
     * previewPending records a startPreview call made in that window, so the session is rebuilt
     * once the first one arrives.
     */
    public               boolean                    previewStarting;
    public               boolean                    previewPending;
    public               CaptureHandler             captureCallback;
    public               CameraViewApi.PictureTakenCallback pictureCallback;
    /**
     * Holds the JPEG of the latest still until it is delivered and cleared. It also holds a
     * preview frame, but only while onFrame runs.
     */
    public               byte[]                     pictureData;
    public               CameraListener             listener;
    public               int                        viewWidth;
    public               int                        viewHeight;
    public               SizeSelector               sizeSelector;
    public               SurfaceTexture             surfaceTexture;
    /**
     * Reset to STATE_PREVIEW by unlockFocus. configureCamera and takePicture do nothing unless it
     * is PREVIEW, so a capture that is under way blocks both.
     */
    public               int                        captureState    = 0;
    /**
     * Sent as a byte in both preview and still requests. The default is 60.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public               int                        jpegQuality     = 60;
    /**
     * Default 1, which applyFlashMode maps to auto-exposure with no flash.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public               int                        flashMode       = 1;
    /**
     * Read from the characteristics in configureCamera. Used to rotate stills and passed with
     * every preview frame.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public               int                        sensorOrientation;
    /**
     * Set true in start and false in release. onOpened checks it to decide whether a newly opened
     * device is kept.
     */
    public               boolean                    cameraOpened    = false;
    /**
     * Recomputed in configureCamera. When false, requests use AF_MODE_OFF and CaptureHandler does
     * not wait for a focus lock.
     */
    public               boolean                    afSupported     = true;
    /**
     * Set by setZoom and added to preview and still requests. While it is null, no crop region is
     * set.
     */
    public               Rect                       cropRegion;
    /**
     * The latest AF and AE states from capture results. They are null before any result arrives
     * and are reset whenever the session is closed, so lockFocus never acts on states from an old
     * session.
     */
    public               Integer                    afState;
    public               Integer                    aeState;
    public               FrameCallback              frameCallback;

    /**
     * The three callback objects are created once here and reused for every device open, session
     * and request.
     */
    public Camera2Preview(Context context, CameraListener listener) {
        this.context = context;
        this.listener = listener;
        this.deviceCallback = new CameraDeviceStateCallback();
        this.sessionCallback = new SessionStateCallback();
        this.captureCallback = new CaptureHandler();
    }

    @Override
    public void startPreview() {
        // A live session only needs new request settings. A session still being created gets a
        // pending flag instead of a second concurrent session. Otherwise a new session is built.
        // That last branch needs start, onOpened, setViewSize and setSurfaceTexture to have run
        // first.
        if (captureSession != null) {
            updatePreview();
        } else
        if (previewStarting) {
            previewPending = true;
        } else {
            Log.d(TAG, "startPreview");
            try {
                // Matches the texture's buffers to the preview size that configureCamera chose.
                surfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
                previewSurface = new Surface(surfaceTexture);
                // Every request later sent must target only these three surfaces.
                cameraDevice.createCaptureSession(
                    Arrays.asList(previewSurface, previewReader.getSurface(), stillReader.getSurface()),
                    sessionCallback, null);
                previewStarting = true;
            } catch (CameraAccessException e) {
                Log.d(TAG, e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void stopPreview() {
        Log.d(TAG, "stopPreview");
        // Clearing afState and aeState here keeps lockFocus from taking its shortcut with states
        // from the closed session.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
            afState = null;
            aeState = null;
        }
    }

    @Override
    public void release() {
        Log.d(TAG, "release");
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
            afState = null;
            aeState = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
            if (listener != null) {
                listener.onCameraClosed();
            }
        }
        if (stillReader != null) {
            stillReader.close();
            stillReader = null;
        }
        if (previewReader != null) {
            previewReader.close();
            previewReader = null;
        }
        cameraOpened = false;
        listener = null;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture texture) {
        surfaceTexture = texture;
        // Dropping the session makes the next startPreview build a new one that targets the new
        // texture.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    @Override
    public void setViewSize(int width, int height, SizeSelector sizeSelector) {
        viewWidth = width;
        viewHeight = height;
        this.sizeSelector = sizeSelector;
        // Rebuilds both ImageReaders for the new size. It does nothing until start has set
        // cameraId.
        configureCamera();
    }

    @Override
    public void setJpegQuality(int quality) {
        jpegQuality = quality;
        // Does nothing when there is no session. The value is picked up by the next request built.
        updatePreview();
    }

    @Override
    public void setFlashMode(int mode) {
        flashMode = mode;
        updatePreview();
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public int[] getSupportedFlashModes() {
        boolean available =
            cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // The three values are the modes that applyFlashMode handles.
        return available ? new int[] {0, 1, 2} : new int[0];
    }

    @Override
    public void setZoom(int zoom) {
        // maxZoom is ten times the sensor's digital zoom limit. With a 4.0 limit, maxZoom is 40;
        // zoom 10 gives newValue round(400/50)=8. A zoom of 50 or more gives newValue of at least
        // maxZoom, so nothing changes, and zoom 0 is also ignored.
        Float maxZoom = (cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) * 10);
        int newValue = Math.round((zoom * maxZoom) / 50);
        if (maxZoom > newValue && zoom > 0) {
            Rect m = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (m != null) {
                int minW = (int) (m.width() / maxZoom);
                int minH = (int) (m.height() / maxZoom);
                int difW = m.width() - minW;
                int difH = m.height() - minH;
                // Integer division runs before the multiply. For a 4000x3000 array with maxZoom
                // 40: minW=100, difW=3900, cropW=39*8=312; minH=75, difH=2925, cropH=29*8=232.
                // That gives Rect(312,232,3688,2768).
                int cropW = difW / 100 * newValue;
                int cropH = difH / 100 * newValue;
                cropRegion = new Rect(cropW, cropH, m.width() - cropW, m.height() - cropH);
                updatePreview();
            }
        }
    }

    @Override
    public boolean isZoomSupported() {
        // True only when characteristics are loaded and report a positive maximum digital zoom.
        Float maxZoom = cameraCharacteristics != null
                ? cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
                : null;
        return cameraCharacteristics != null && maxZoom != null && maxZoom > 0;
    }

    @Override
    public void autoFocus() {

    }

    @Override
    public int getJpegQuality() {
        return jpegQuality;
    }

    @Override
    public void takePicture(PictureTakenCallback callback) {
        Log.d(TAG, "takePicture");
        pictureCallback = callback;
        // Outside preview or without a session, the callback is only stored. onConfigured calls
        // takePicture again with it once a session is ready.
        if (captureState == STATE_PREVIEW && captureSession != null) {
            lockFocus();
        }
    }

    @Override
    public void setFrameCallback(FrameCallback mFrameCallback) {
        frameCallback = mFrameCallback;
    }

    /**
     * Looks only at the last camera in the id list that faces back. It returns true only when that
     * camera reports a hardware level that is neither LEGACY nor LIMITED. No back camera, or an
     * access error, gives false.
     */
    public static boolean isSupported(Context context) {
        boolean supported = false;
        try {
            CameraManager m = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String id = null;
            for (String cameraId: m.getCameraIdList()) {
                CameraCharacteristics c = m.getCameraCharacteristics(cameraId);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    id = cameraId;
                }
            }
            if (id == null) {
                return false;
            }
            CameraCharacteristics c = m.getCameraCharacteristics(id);
            Integer level = c.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (level != null) {
                supported = (level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY &&
                        level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
            }
        } catch (CameraAccessException e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
        return supported;
    }

    @Override
    public void start() {
        Log.d(TAG, "start");
        try {
            // openCamera returns at once. The device arrives later in onOpened, on the calling
            // thread's looper because no handler is given.
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            cameraParams = new CameraParams(context);
            cameraId = cameraParams.cameraId;
            cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
            cameraManager.openCamera(cameraId, deviceCallback, null);
            // This is set before onOpened runs. If release clears it in between, onOpened
            // closes the late device instead of keeping it.
            cameraOpened = true;
            // Does nothing until setViewSize has supplied a non-zero view size.
            configureCamera();
        } catch (Exception e) {
            Log.d(TAG, e.getLocalizedMessage());
            if (listener != null) {
                // Wraps any failure with the camera ids and index, so the listener can tell which
                // camera failed.
                CameraException ce = new CameraException(cameraId,
                        cameraParams != null? cameraParams.cameraIds: new String[0],
                        cameraParams != null? cameraParams.cameraIndex: null,
                        e);
                listener.onError(ce);
            }
        }
    }

    /**
     * Degrees the JPEG still has to be turned: JPEG_ORIENTATION is asked for in the capture
     * request, and a camera that does not turn the pixels itself records it in the EXIF
     * orientation instead.
     */
    private static int jpegRotation(byte[] jpeg) {
        // Any failure to read EXIF gives 0, so the bytes are delivered unrotated.
        try {
            return new androidx.exifinterface.media.ExifInterface(
                    new java.io.ByteArrayInputStream(jpeg)).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    public void captureStillPicture() {
        Log.d(TAG, "captureStillPicture");
        try {
            // The request targets only the JPEG reader, so the still does not reach the preview
            // surface or the frame callback.
            CaptureRequest.Builder b = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            b.addTarget(stillReader.getSurface());
            b.set(CaptureRequest.CONTROL_AF_MODE,
                afSupported? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                            CaptureRequest.CONTROL_AF_MODE_OFF);
            applyFlashMode(b);
            b.set(CaptureRequest.JPEG_QUALITY, (byte) jpegQuality);
            // Sensor orientation minus device orientation, kept in 0..359. For example, sensor 90
            // and device 270 give (-270+90+360)%360 = 180.
            int rotation = (-listener.getDeviceOrientation() + sensorOrientation + 360) % 360;
            b.set(CaptureRequest.JPEG_ORIENTATION, rotation);
            // Reusing the crop region keeps the still framed like the zoomed preview.
            if (cropRegion != null) {
                b.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
            }
            CameraCaptureSession.CaptureCallback cb = new CameraCaptureSession.CaptureCallback() {

                @Override
                public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
                    super.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
                    Log.d(TAG, "onCaptureCompleted:onCaptureSequenceCompleted");
                    // The image may arrive before or after this callback. If pictureData is
                    // already set it is delivered here; otherwise the return to PREVIEW lets
                    // onImageAvailable deliver it. Clearing both fields stops a second delivery.
                    Camera2Preview.this.unlockFocus();
                    PictureTakenCallback callback = pictureCallback;
                    byte[] data = pictureData;
                    if (data != null && callback != null) {
                        callback.onPictureTaken(data, jpegRotation(data));
                        pictureCallback = null;
                        pictureData = null;
                    }
                }

                @Override
                public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                    super.onCaptureStarted(session, request, timestamp, frameNumber);
                    Log.d(TAG, "onCaptureCompleted:onCaptureStarted");
                }

                @Override
                public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
                    super.onCaptureProgressed(session, request, partialResult);
                    Log.d(TAG, "onCaptureCompleted:onCaptureProgressed");
                }

                @Override
                public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
                    super.onCaptureSequenceAborted(session, sequenceId);
                    Log.d(TAG, "onCaptureCompleted:onCaptureSequenceAborted");
                    // An aborted sequence only returns to preview, and the stored callback is
                    // never called for it.
                    Camera2Preview.this.unlockFocus();
                }

                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    Log.d(TAG, "onCaptureCompleted:onCaptureCompleted");
                }

                @Override
                public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
                    super.onCaptureFailed(session, request, failure);
                    Log.d(TAG, "onCaptureCompleted:onCaptureFailed");
                }
            };
            // The repeating preview stops before the still is sent. unlockFocus only resets
            // captureState, so preview frames resume only when updatePreview runs again.
            captureSession.stopRepeating();
            captureSession.capture(b.build(), cb, null);
        } catch (CameraAccessException e) {
            Log.d(TAG, e.getLocalizedMessage());
            // Returning to PREVIEW lets a later takePicture start over.
            unlockFocus();
        }
    }

    public void configureCamera() {
        // Skipped before start, while a capture is under way, and before the view has a size,
        // because session and readers cannot be sized then.
        if (cameraId == null || captureState != STATE_PREVIEW || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        Log.d(TAG, "configure camera");
        // The old session and readers are tied to the old sizes, so they are closed before new
        // ones are made.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
            afState = null;
            aeState = null;
        }
        if (stillReader != null) {
            stillReader.close();
        }
        if (previewReader != null) {
            previewReader.close();
        }
        this.sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // With sensor orientation 0 or 180, the view's sides are swapped. A 1080x1920 view asks
        // the selector for 1920x1080, and with 90 or 270 it asks for 1080x1920.
        final boolean swappedDimensions = sensorOrientation == 0 || sensorOrientation == 180;
        final int rotatedWidth = swappedDimensions? viewHeight: viewWidth;
        final int rotatedHeight = swappedDimensions? viewWidth: viewHeight;
        Dimensions previewSize = sizeSelector.getPreviewSize(cameraParams.getPreviewSizes(), rotatedWidth, rotatedHeight);
        Dimensions pictureSize = sizeSelector.getPictureSize(cameraParams.getPictureSizes(), rotatedWidth, rotatedHeight);
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;
        // Each reader holds one image, so every image must be closed in onImageAvailable before
        // the next one can be acquired.
        stillReader = ImageReader.newInstance(pictureSize.width, pictureSize.height, ImageFormat.JPEG, 1);
        stillReader.setOnImageAvailableListener(this, null);
        previewReader = ImageReader.newInstance(previewWidth, previewHeight, ImageFormat.YUV_420_888, 1);
        previewReader.setOnImageAvailableListener(this, null);
        if (listener != null) {
            // For example, display rotation 90 and sensor 90 give previewRotation 270 and
            // cameraRotation 0.
            final int previewRotation = (360 - listener.getDisplayRotation()) % 360;
            final int cameraRotation = (-listener.getDisplayRotation() + sensorOrientation + 360) % 360;
            listener.onPreviewConfigured(previewWidth, previewHeight, previewRotation, cameraRotation);
        }
        // check if camera supports AF_CONTINUOUS_PICTURE
        afSupported = false;
        // afSupported ends true only if CONTINUOUS_PICTURE appears in the list. A missing list, or
        // a lookup error, leaves it false.
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            if (modes != null) {
                for (int mode: modes) {
                    if (mode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) {
                        afSupported = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, e.getLocalizedMessage());
            if (listener != null) {
                CameraException ce = new CameraException(cameraId,
                        cameraParams != null? cameraParams.cameraIds: new String[0],
                        cameraParams != null? cameraParams.cameraIndex: null,
                        e);
                listener.onError(ce);
            }
        }
    }

    /**
     * Targets the preview surface and the YUV reader, so every preview frame also reaches
     * onImageAvailable. It needs previewSurface, which startPreview creates.
     */
    public CaptureRequest.Builder createPreviewRequestBuilder() throws CameraAccessException {
        CaptureRequest.Builder b = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        b.addTarget(previewSurface);
        b.addTarget(previewReader.getSurface());
        b.set(CaptureRequest.CONTROL_AF_MODE,
              afSupported? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE :
                           CaptureRequest.CONTROL_AF_MODE_OFF);
        b.set(CaptureRequest.JPEG_QUALITY, (byte) jpegQuality);
        if (cropRegion != null) {
            b.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }
        applyFlashMode(b);
        return b;
    }

    /**
     * Flash is controlled only through the AE mode: 0 always fires, 1 never fires, 2 fires
     * automatically. FLASH_MODE stays OFF in each case. Any other value sets neither key, leaving
     * the template defaults.
     */
    public void applyFlashMode(CaptureRequest.Builder b) {
        switch (flashMode) {
            case 0: {
                b.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                b.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;
            }
            case 1: {
                b.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                b.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;
            }
            case 2: {
                b.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                b.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;
            }
        }
    }

    /**
     * Stops the repeating request and discards requests still in flight, then installs a request
     * built from the current settings. captureCallback is attached so AF and AE states keep
     * reaching CaptureHandler.
     */
    public void updatePreview() {
        if (captureSession == null) {
            return;
        }
        try {
            captureSession.stopRepeating();
            captureSession.abortCaptures();
            CaptureRequest pr = createPreviewRequestBuilder().build();
            captureSession.setRepeatingRequest(pr, captureCallback, null);
        } catch (CameraAccessException e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * If AF is already settled and AE has converged or is not reported, the still is taken at
     * once. Otherwise a single AF trigger is sent, and CaptureHandler finishes the sequence from
     * the results.
     */
    public void lockFocus() {
        Log.d(TAG, "lockFocus");
        if (afState != null &&
             (afState == CameraMetadata.CONTROL_AF_STATE_PASSIVE_FOCUSED ||
              afState == CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED ||
              afState == CameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) &&
             (aeState == null || aeState == CameraMetadata.CONTROL_AE_STATE_CONVERGED)) {
            captureState = STATE_LOCKED;
            captureStillPicture();
            return;
        }
        try {
            CaptureRequest.Builder b = createPreviewRequestBuilder();
            b.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            // The state is set before capture is called, so results from the trigger request are
            // handled in LOCKING.
            captureState = STATE_LOCKING;
            captureSession.capture(b.build(), captureCallback, null);
        } catch (CameraAccessException e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Only resets the state; no request is sent, and an AF trigger is never cancelled here.
     */
    private void unlockFocus() {
        Log.d(TAG, "unlockFocus");
        captureState = STATE_PREVIEW;
    }

    /**
     * Sends one AE precapture trigger. CaptureHandler then waits in PRECAPTURE until AE converges
     * or reports that flash is required.
     */
    public void runPrecaptureSequence() {
        Log.d(TAG, "runPrecaptureSequence");
        try {
            CaptureRequest.Builder b = createPreviewRequestBuilder();
            b.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            captureState = STATE_PRECAPTURE;
            captureSession.capture(b.build(), captureCallback, null);
        } catch (CameraAccessException e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // The JPEG bytes are copied out before the image is closed, because the buffer is not
        // valid after close.
        if (reader == stillReader) {
            Log.d(TAG, "onImageAvailable");
            Image image = reader.acquireNextImage();
            try {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                pictureData = bytes;
            } finally {
                image.close();
            }
            // During a capture, delivery waits for onCaptureSequenceCompleted. Once that has
            // already reset the state, delivery happens here.
            if (captureState != STATE_LOCKED) {
                PictureTakenCallback callback = pictureCallback;
                byte[] data = pictureData;
                if (data != null && callback != null) {
                    callback.onPictureTaken(data, jpegRotation(data));
                    pictureCallback = null;
                    pictureData = null;
                }
            }
        } else
        if (reader == previewReader) {
            // The image is acquired and closed even when there is no frame callback, so the
            // one-image reader is not blocked.
            try (Image image = reader.acquireNextImage()) {
                if (frameCallback != null) {
                    ByteBuffer bufferY = image.getPlanes()[0].getBuffer();
                    ByteBuffer bufferU = image.getPlanes()[1].getBuffer();
                    ByteBuffer bufferV = image.getPlanes()[2].getBuffer();
                    int width = image.getWidth();
                    int height = image.getHeight();
                    int sizeY = bufferY.remaining();
                    int sizeU = bufferU.remaining();
                    int sizeV = bufferV.remaining();
                    int strideY = image.getPlanes()[0].getRowStride();
                    int strideU = image.getPlanes()[1].getRowStride();
                    int pixelStrideU = image.getPlanes()[1].getPixelStride();
                    // Y plane first, then V, then U half a chroma plane further on
                    byte[] bytes = new byte[height * strideU + strideY * height];
                    pictureData = bytes;
                    // For 640x480 with both row strides 640, the array is 614400 bytes: V starts
                    // at 307200 and U at 307200+240*640=460800. Each chroma plane fits in height/2
                    // rows of strideU.
                    bufferY.get(bytes, 0, sizeY);
                    bufferV.get(bytes, strideY * height, sizeV);
                    bufferU.get(bytes, height / 2 * strideU + strideY * height, sizeU);
                    frameCallback.onFrame(
                            bytes,
                            sensorOrientation,
                            width,
                            height,
                            new int[]{1, strideY, pixelStrideU, strideU},
                            ImageFormat.YUV_420_888);
                    pictureData = null;
                }
            }
        }
    }

    /**
     * Stores the session once it is configured and handles a startPreview that arrived while the
     * session was being created.
     */
    public final class SessionStateCallback extends CameraCaptureSession.StateCallback {

        @Override
        public void onReady(CameraCaptureSession session) {
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            Log.d(TAG, "camera session created");
            // The device was released while the session was being created, so the session is not
            // stored.
            if (cameraDevice == null) {
                return;
            }
            captureSession = session;
            previewStarting = false;
            // A startPreview call during creation closes this session and builds a new one.
            // captureSession is null again afterwards, so updatePreview and takePicture below do
            // nothing.
            if (previewPending) {
                previewPending = false;
                captureSession.close();
                captureSession = null;
                startPreview();
            }
            try {
                updatePreview();
                // Retries a takePicture that arrived before any session existed.
                if (pictureCallback != null) {
                    takePicture(pictureCallback);
                }
            } catch (IllegalStateException ignored) {
                captureSession = null;
                afState = null;
                aeState = null;
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            if (listener != null) {
                IllegalStateException exception = new IllegalStateException("Can't start preview");
                listener.onError(exception);
            }
            previewStarting = false;
            if (previewPending) {
                previewPending = false;
                if (captureSession != null) {
                    captureSession.close();
                }
                captureSession = null;
                startPreview();
            }
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            super.onClosed(session);
            // Only clears the current session, so a late close of an older session does not wipe a
            // newer one.
            if (captureSession == session) {
                captureSession = null;
                afState = null;
                aeState = null;
            }
        }
    }

    /**
     * Receives results from the repeating preview, the AF trigger and the precapture trigger. From
     * each result it advances the capture state machine.
     */
    public final class CaptureHandler extends CameraCaptureSession.CaptureCallback {
        public void processCaptureResult(CaptureResult result) {
            afState = result.get(CaptureResult.CONTROL_AF_STATE);
            aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            switch (captureState) {
                case STATE_PREVIEW: {
                    break;
                }
                case STATE_LOCKING: {
                    // No AF state means there is nothing to wait for, so the still is taken. When
                    // AF is locked, or not supported, exposure decides: converged or unknown takes
                    // the still, anything else starts a precapture. An unlocked AF keeps the state
                    // at LOCKING for the next result.
                    if (afState == null) {
                        captureState = STATE_LOCKED;
                        captureStillPicture();
                    } else if (!afSupported ||
                               CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                               CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState ||
                               CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED == afState) {
                        if (aeState == null || CaptureResult.CONTROL_AE_STATE_CONVERGED == aeState) {
                            captureState = STATE_LOCKED;
                            captureStillPicture();
                        } else {
                            runPrecaptureSequence();
                        }
                    }
                    break;
                }
                // No break: PRECAPTURE falls through to the WAITING check, so both take the still
                // under the same AE conditions.
                case STATE_PRECAPTURE: {
                    Log.d(TAG, "precapture: " + aeState);
                }
                case STATE_WAITING: {
                    if (aeState == null ||
                        aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
                        aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                        // Moving to LOCKED before the capture stops later results from starting a
                        // second still.
                        captureState = STATE_LOCKED;
                        captureStillPicture();
                    }
                    break;
                }
                case STATE_LOCKED: {
                    break;
                }
            }
        }

        /**
         * Partial results go through the same path, so a state change can act before the full
         * result arrives.
         */
        @Override
        public void onCaptureProgressed(CameraCaptureSession session,
                                        CaptureRequest request,
                                        CaptureResult partialResult) {
            processCaptureResult(partialResult);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session,
                                       CaptureRequest request,
                                       TotalCaptureResult result) {
            processCaptureResult(result);
        }
    }

    /**
     * Keeps cameraDevice in step with the device's life and reports opening, closing and errors to
     * the listener.
     */
    public final class CameraDeviceStateCallback extends CameraDevice.StateCallback {

        @Override
        public void onDisconnected(CameraDevice camera) {
            Log.d(TAG, "camera disconnected");
            camera.close();
            cameraDevice = null;
            if (listener != null) {
                listener.onCameraClosed();
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Log.d(TAG, "camera error");
            camera.close();
            cameraDevice = null;
            if (listener != null) {
                CameraException ce = new CameraException(cameraId,
                        cameraParams != null? cameraParams.cameraIds: new String[0],
                        cameraParams != null? cameraParams.cameraIndex: null,
                        new IllegalStateException("Camera error " + error));
                listener.onError(ce);
            }
        }

        @Override
        public void onOpened(CameraDevice camera) {
            Log.d(TAG, "camera opened");
            // A device that opens after release is closed immediately rather than stored.
            if (cameraOpened) {
                cameraDevice = camera;
                if (listener != null) {
                    listener.onCameraOpened();
                }
            } else {
                Log.d(TAG, "close camera");
                camera.close();
            }
        }
    }
}

package com.rsa.accident.osago.sdk.internal.presentation.camera.cameraview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.rsa.accident.osago.sdk.R;
import com.rsa.accident.osago.sdk.internal.CameraHelper;
import com.rsa.accident.osago.sdk.internal.CameraViewApi;
import com.rsa.accident.osago.sdk.internal.CameraViewImpl;
import com.rsa.accident.osago.sdk.internal.JpegConsumer;
import com.rsa.accident.osago.sdk.internal.SizeSelector;

/**
 * Wraps a single CameraViewImpl child. Nearly every method reads or writes that child's state.
 */
public abstract class CameraView extends ViewGroup {
  /** Scale type: the camera preview is centered in this view. */
  public static final int SCALE_TYPE_CENTER_CROP = 1;
  /**
   * Scale type: the camera preview is centered in this view.
   *
   * <p>This is the default scale type.
   */
  public static final int SCALE_TYPE_CENTER_INSIDE = 2;
  /** Scale type: the camera preview is laid out from the top-left corner of this view. */
  public static final int SCALE_TYPE_FIT_XY = 0;
  /** Value for {@link #setFlashMode(int)}. */
  public static final int FLASH_MODE_ON = 0;
  /** Value for {@link #setFlashMode(int)}. */
  public static final int FLASH_MODE_OFF = 1;
  /** Value for {@link #setFlashMode(int)}. */
  public static final int FLASH_MODE_AUTO = 2;
  /** Value for {@link #setFlashMode(int)}. */
  public static final int FLASH_MODE_TORCH = 3;

  private static final String TAG = "CameraView";

  /**
   * One id shared by every instance, fixed when the class loads. Below API 17 it is always 1.
   */
  private static int VIEW_ID =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
          ? View.generateViewId()
          : 1;

  private CameraViewImpl cameraView;

  private int scaleType = SCALE_TYPE_CENTER_INSIDE;

  public CameraView(Context context) {
    super(context);
    constructorInit(null);
  }

  public CameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
    constructorInit(attrs);
  }

  public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    constructorInit(attrs);
  }

  public CameraView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    constructorInit(attrs);
  }

  private void constructorInit(AttributeSet attrs) {
    // In the layout editor cameraView stays null. onLayout and onMeasure return early for the same
    // reason.
    if (isInEditMode()) {
      return;
    }

    boolean forceLegacy = false;
    // The child must exist before the attributes are read, because setForceLegacyCamera and
    // setScaleType write to it.
    cameraView = new CameraViewImpl(getContext());
    // Field initializers run before this method, so cameraCallbackWrapper is already set here,
    // even though it is declared further down.
    cameraView.callback = cameraCallbackWrapper;
    cameraView.setId(VIEW_ID);
    cameraView.scaleType = scaleType;
    cameraView.requestLayout();
    addView(cameraView);

    if (attrs != null) {
      TypedArray a =
          getContext().obtainStyledAttributes(attrs, R.styleable.CameraView);
      try {
        forceLegacy =
            a.getBoolean(R.styleable.CameraView_rsasdk_forceLegacyCamera, false);
        setForceLegacyCamera(forceLegacy);
        setScaleType(
            a.getInt(R.styleable.CameraView_rsasdk_scaleType, SCALE_TYPE_CENTER_INSIDE));
      } finally {
        // The TypedArray is recycled even when reading an attribute throws.
        a.recycle();
      }
    }

  }

  /** Requests a picture to be taken; the result is delivered to the given consumer. */
  public void takePicture(JpegConsumer pictureCallback) {
    cameraView.setPendingRequest(pictureCallback);
  }

  /**
   * Return the preferred scale type.
   *
   * @see #setScaleType(int)
   */
  public int getScaleType() {
    return scaleType;
  }

  /**
   * Set the camera view scale type which dictates the layout of the camera preview.
   *
   * @param scaleType Either one of {@link #SCALE_TYPE_CENTER_CROP}, {@link
   * #SCALE_TYPE_CENTER_INSIDE} or {@link #SCALE_TYPE_FIT_XY}.
   */
  public void setScaleType(int scaleType) {
    // The child needs the scale type to measure, and this view uses it to position the child, so
    // both request a layout.
    this.scaleType = scaleType;
    CameraViewImpl cameraView = this.cameraView;
    cameraView.scaleType = scaleType;
    cameraView.requestLayout();
    requestLayout();
  }

  /** Whether the camera may start the preview on its own when it is ready. */
  public boolean isAutoPreview() {
    return cameraView.autoPreview;
  }

  /**
   * Sets camera callback.
   *
   * @param cameraCallback CameraCallback
   */
  public void setCallback(CameraCallback cameraCallback) {
    this.cameraCallback = cameraCallback;
  }

  public interface FrameCallback {
    void onFrame(final byte[] yuv, final int rotation, final int width, final int height, final int[] previewCrop, final int format);
  }

  /**
   * Sets the callback for preview frames, or removes it when {@code null}. A non-null callback is
   * expected to also implement {@link FrameCallback}.
   */
  public void setPreviewCallback(final com.rsa.accident.osago.sdk.internal.FrameCallback previewCallback) {
    // With no camera open, only the stored callback changes. It applies to whatever opens later
    // through CameraViewImpl.
    if (previewCallback == null) {
      CameraViewImpl cameraView = this.cameraView;
      cameraView.options = null;
      CameraViewApi camera = cameraView.camera;
      if (camera != null) {
        camera.setFrameCallback(null);
      }
    } else {
      CameraViewImpl cameraView = this.cameraView;
      // The cast to FrameCallback runs on every frame, not here. A callback that lacks the
      // interface fails only once frames arrive.
      com.rsa.accident.osago.sdk.internal.FrameCallback wrapper = cameraView.options =
          new com.rsa.accident.osago.sdk.internal.FrameCallback() {
        @Override
        public final void onFrame(byte[] yuv, int rotation, int width, int height, int[] previewCrop, int format) {
          ((FrameCallback) previewCallback).onFrame(yuv, rotation, width, height, previewCrop, format);
        }
      };
      CameraViewApi camera = cameraView.camera;
      if (camera != null) {
        camera.setFrameCallback(wrapper);
      }
    }
  }

  /** Starts camera preview. */
  public void startPreview() {
    cameraView.startPreview();
  }

  /** Stops camera preview. */
  public void stopPreview() {
    CameraViewImpl cameraView = this.cameraView;
    // The request flag is cleared even with no camera open. The camera is told to stop only while
    // a preview is running.
    cameraView.previewing = false;
    CameraViewApi camera = cameraView.camera;
    if (camera != null && cameraView.cameraOpen) {
      camera.stopPreview();
    }
  }

  /** Sets flash mode. */
  public void setFlashMode(int flash) {
    CameraViewImpl cameraView = this.cameraView;
    cameraView.flashMode = flash;
    CameraViewApi camera = cameraView.camera;
    if (camera != null) {
      camera.setFlashMode(flash);
    }
  }

  /**
   * Get the flash mode.
   *
   * @return Flash mode.
   */
  public int getFlashMode() {
    CameraViewImpl cameraView = this.cameraView;
    CameraViewApi camera = cameraView.camera;
    // Before a camera is attached, this reports the value last passed to setFlashMode.
    return camera == null ? cameraView.flashMode : camera.getFlashMode();
  }

  /**
   * Query the flash modes that are supported for the camera.
   *
   * @return The supported flash modes.
   * @throws IllegalStateException if the camera is not initialized
   */
  public int[] getSupportedFlashModes() {
    CameraViewApi camera = cameraView.camera;
    if (camera == null) {
      throw new IllegalStateException("Camera not initialized");
    }
    return camera.getSupportedFlashModes();
  }

  public void setAutoPreview(boolean autoPreview) {
    cameraView.autoPreview = autoPreview;
  }

  /** Sets the picture output quality. */
  public void setPictureQuality(int quality) {
    CameraViewImpl cameraView = this.cameraView;
    cameraView.quality = quality;
    CameraViewApi camera = cameraView.camera;
    if (camera != null) {
      camera.setJpegQuality(quality);
    }
  }

  /** Whether the legacy camera is forced. */
  public boolean isForceLegacyCamera() {
    return cameraView.forceLegacyCamera;
  }

  /** Forces the legacy camera. */
  public void setForceLegacyCamera(boolean forceLegacy) {
    cameraView.setForceLegacyCamera(forceLegacy);
  }

  /**
   * Returns if a flash mode that fires the flash (on, auto or torch) is supported.
   *
   * @throws IllegalStateException if the camera is not initialized
   */
  public boolean hasFlashFeature() {
    CameraViewApi camera = cameraView.camera;
    if (camera == null) {
      throw new IllegalStateException("Camera not initialized");
    }
    int[] modes = camera.getSupportedFlashModes();
    boolean supported = false;
    // A null or empty list gives false, and so does a list that holds only FLASH_MODE_OFF.
    if (modes != null && modes.length != 0) {
      for (int mode : modes) {
        if (mode == FLASH_MODE_ON || mode == FLASH_MODE_AUTO || mode == FLASH_MODE_TORCH) {
          return true;
        }
      }
    }
    return supported;
  }

  /**
   * Initializes the camera view with the given size selector.
   *
   * @throws IllegalStateException if already initialized
   */
  public void init(SizeSelector aspectRatio) {
    CameraViewImpl cameraView = this.cameraView;
    // A non-null size selector (aspectRatio) marks the view as initialized. Passing null leaves it uninitialized,
    // so init can be called again.
    if (cameraView.aspectRatio != null) {
      throw new IllegalStateException();
    }
    cameraView.aspectRatio = aspectRatio;
    cameraView.orientationHelper = new CameraHelper(cameraView, cameraView.getContext());
  }

  /**
   * Sets the camera zoom level. Only works when camera is attached.
   *
   * @param level the camera zoom level
   */
  public void setZoom(int level) {
    CameraViewApi camera = cameraView.camera;
    if (camera != null) {
      camera.setZoom(level);
    }
  }

  /**
   * Query the maximum zoom level, see {@link #setZoom(int)}
   *
   * @return the maximum zoom level, {@code null} if camera isn't attached
   */
  public Float getMaxZoomLevel() {
    CameraViewApi camera = cameraView.camera;
    Float maxZoom;
    if (camera == null) {
      maxZoom = null;
    } else {
      maxZoom = 50.0F;
    }
    return maxZoom;
  }

  /** Query current picture quality. */
  public int getPictureQuality() {
    CameraViewImpl cameraView = this.cameraView;
    CameraViewApi camera = cameraView.camera;
    return camera == null ? cameraView.quality : camera.getJpegQuality();
  }

  /**
   * Query whether the camera supports zoom operation.
   *
   * @return true when camera supports zooming, false otherwise or if camera isn't attached.
   */
  public boolean isZoomSupported() {
    CameraViewApi camera = cameraView.camera;
    return camera == null ? false : camera.isZoomSupported();
  }

  private CameraCallback cameraCallback = null;

  /**
   * The wrapper routes camera events through these public methods. The callback is read at call
   * time, so it can be set or replaced at any moment.
   */
  public void onCameraClosed() {
    CameraCallback cameraCallback = this.cameraCallback;
    if (cameraCallback != null) {
      cameraCallback.onCameraClosed();
    }
  }

  public void onCameraError(Throwable t) {
    CameraCallback cameraCallback = this.cameraCallback;
    if (cameraCallback != null) {
      cameraCallback.onCameraError(t);
    }
  }

  public void onCameraReady() {
    CameraCallback cameraCallback = this.cameraCallback;
    if (cameraCallback != null) {
      cameraCallback.onCameraReady();
    }
  }

  private final CameraCallback cameraCallbackWrapper =
          new CameraCallback() {

            @Override
            public final void onCameraClosed() {
              CameraView.this.onCameraClosed();
            }

            @Override
            public final void onCameraError(final Throwable t) {
              CameraView.this.onCameraError(t);
            }

            @Override
            public final void onCameraReady() {
              CameraView.this.onCameraReady();
            }
          };

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // cameraView is null in edit mode.
    if (isInEditMode()) return;

    final int width = r - l;
    final int height = b - t;

    int previewWidth = cameraView.getMeasuredWidth();
    int previewHeight = cameraView.getMeasuredHeight();

    // FIT_XY anchors the preview at the top-left corner. The other types center it.
    if (scaleType == SCALE_TYPE_FIT_XY) {
      cameraView.layout(0, 0, previewWidth, previewHeight);
    } else {
      // The offsets go negative when the preview is larger than the view, which crops it evenly.
      // For example, a 1080-wide view with a 1440-wide preview gives layoutX = (1080 - 1440) / 2 =
      // -180.
      final int layoutX = (width - previewWidth) / 2;
      final int layoutY = (height - previewHeight) / 2;
      cameraView.layout(layoutX, layoutY, layoutX + previewWidth, layoutY + previewHeight);
    }

    Log.d(TAG, "onLayout: " + width + "x" + height + " camera: " + previewWidth + "x" + previewHeight);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Called first to satisfy the framework. setMeasuredDimension below overrides its result.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (isInEditMode()) return;

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthRequestSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightRequestSize = MeasureSpec.getSize(heightMeasureSpec);

    // restrict size to Integer.MAX_VALUE/2 if it's unbounded
    if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST) {
      // Halving keeps later sums such as layoutX + previewWidth from overflowing int.
      widthRequestSize = Math.min(widthRequestSize, Integer.MAX_VALUE / 2);
    }
    if (heightMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.AT_MOST) {
      heightRequestSize = Math.min(heightRequestSize, Integer.MAX_VALUE / 2);
    }

    // UNSPECIFIED lets the child choose a size larger than this view, which centering then crops.
    cameraView.measure(MeasureSpec.makeMeasureSpec(widthRequestSize, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(heightRequestSize, MeasureSpec.UNSPECIFIED));

    // This view takes the requested size in every mode, including AT_MOST.
    setMeasuredDimension(widthRequestSize, heightRequestSize);

    Log.d(TAG, "onMeasure: " + widthRequestSize + "x" + heightRequestSize);
  }

}

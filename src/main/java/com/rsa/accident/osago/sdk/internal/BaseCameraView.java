/*
 * Sizes a camera preview TextureView from a stored aspect ratio and a scale type. setAspectRatio
 * stores the ratio and requests a layout only when it changes. onMeasure then fits the offered
 * size by width or by height, or keeps the offered size when no ratio is set or the scale type is
 * FIT_XY.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import android.view.TextureView;

/**
 * TextureView that keeps the aspect ratio of the camera preview. The parent measures it with the
 * size it offers (mode UNSPECIFIED) and centers it; how the preview meets that size follows
 * {@link #scaleType}, using the scale-type codes of CameraView.
 */
public abstract class BaseCameraView extends TextureView {

    /** CameraView.SCALE_TYPE_FIT_XY: the offered size, ratio ignored. */
    private static final int SCALE_TYPE_FIT_XY = 0;
    /** CameraView.SCALE_TYPE_CENTER_CROP: covers the offered size, overflow cropped. */
    private static final int SCALE_TYPE_CENTER_CROP = 1;

    /** One of CameraView's SCALE_TYPE_* codes; CENTER_INSIDE (2) by default. */
    public int scaleType = 2;

    /**
     * Both are zero until setAspectRatio is called, which keeps onMeasure on its offered-size
     * path.
     */
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public BaseCameraView(Context context) {
        super(context);
    }

    /**
     * Sets the aspect ratio of the preview, e.g. 3 and 4; zero for either side drops the ratio.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        // Equal values skip requestLayout, so repeating the same ratio causes no extra layout
        // pass.
        if (ratioWidth == width && ratioHeight == height) {
            return;
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The zero checks on the ratio also guard the divisions by ratioWidth and ratioHeight
        // below.
        if (ratioWidth == 0 || ratioHeight == 0 || width == 0 || height == 0
                || scaleType == SCALE_TYPE_FIT_XY) {
            setMeasuredDimension(width, height);
            return;
        }
        // Height that the offered width needs at the preview's ratio.
        int heightForWidth = (int) ((long) width * ratioHeight / ratioWidth);
        // Offered 1080x1920 at ratio 3:4, heightForWidth is 1440, under 1920, so the width limits
        // and CENTER_INSIDE measures 1080x1440.
        boolean widthLimits = heightForWidth <= height;
        if (scaleType == SCALE_TYPE_CENTER_CROP) {
            // CENTER_CROP flips the choice, so the same 1080x1920 case takes the height branch:
            // 1920*3/4 = 1440 wide and 1920 high, wider than offered.
            widthLimits = !widthLimits;
        }
        if (widthLimits) {
            setMeasuredDimension(width, heightForWidth);
        } else {
            // Products are taken in long so that a large size times a ratio side cannot overflow
            // int before the division.
            setMeasuredDimension((int) ((long) height * ratioWidth / ratioHeight), height);
        }
    }
}

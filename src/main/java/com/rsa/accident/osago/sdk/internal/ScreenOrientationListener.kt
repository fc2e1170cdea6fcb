/*
 * Snaps sensor angles to a display rotation of 0, 90, 180 or 270, starting from the display's
 * current rotation, and resizes the camera view when that rotation changes. Angles count only
 * inside 40-degree windows around each quarter turn; angles between windows leave rotation
 * unchanged. On a change, the object must be a CameraHelper. The view parent's size is cached on
 * the first change, and the view is resized once both dimensions differ from the cache.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.WindowManager

internal abstract class ScreenOrientationListener(val context: Context) :
    OrientationEventListener(context) {
    protected var rotation: Int = getCurrentRotation()

    final override fun onOrientationChanged(orientation: Int) {
        val newRotation: Int
        // Angles of 340 and above always select 0, and the check at the change step filters
        // repeats. Unknown (-1) and in-between angles return early. Angles near 90 map to 270, and
        // angles near 270 map to 90.
        if (orientation >= 340 || orientation in 0..19 && rotation != 0) {
            newRotation = 0
        } else if (orientation in 70..109 && rotation != 270) {
            newRotation = 270
        } else if (orientation in 160..199 && rotation != 180) {
            newRotation = 180
        } else if (orientation in 250..289 && rotation != 90) {
            newRotation = 90
        } else {
            return
        }

        if (rotation != newRotation) {
            rotation = newRotation
            val helper = this as CameraHelper
            val view = helper.cameraView
            val newWidth = (view.parent as View).width
            val newHeight = (view.parent as View).height

            if (helper.cachedWidth == 0 && helper.cachedHeight == 0) {
                helper.cachedWidth = newWidth
                helper.cachedHeight = newHeight
            }

            if (view.camera != null) {
                // Example: a cache of 1080x1920 and a new size of 1920x1080 resizes the view; a
                // change in height alone is ignored.
                if (newWidth != helper.cachedWidth && newHeight != helper.cachedHeight) {
                    helper.cachedWidth = newWidth
                    helper.cachedHeight = newHeight
                    view.updateSize(newWidth, newHeight)
                }
            }

        }
    }

    fun getCurrentRotation(): Int {
        return when ((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation) {
            Surface.ROTATION_0   -> 0
            Surface.ROTATION_90  -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else                 -> 0
        }
    }
}

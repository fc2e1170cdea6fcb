/*
 * Turns raw image bytes into a Bitmap by wrapping them in a stream and handing it to a
 * BitmapDrawable.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.io.ByteArrayInputStream

internal fun ByteArray.decodeBitmap(resources: Resources): Bitmap =
    BitmapDrawable(resources, ByteArrayInputStream(this)).bitmap

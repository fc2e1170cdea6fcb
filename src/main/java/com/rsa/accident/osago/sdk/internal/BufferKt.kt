/*
 * Wraps a BufferPeekSource in a new RealBufferedSource through an extension call.
 */
package com.rsa.accident.osago.sdk.internal

internal fun BufferPeekSource.buffer(): RealBufferedSource = RealBufferedSource(this)

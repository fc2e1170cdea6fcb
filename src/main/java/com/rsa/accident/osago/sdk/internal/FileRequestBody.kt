/*
 * Wraps a byte stream and an optional file name for a multipart upload. The content type is always
 * image/jpeg.
 */
package com.rsa.accident.osago.sdk.internal

import java.io.ByteArrayInputStream
import java.io.InputStream

internal class FileRequestBody(inputStream: ByteArrayInputStream, val name: String?) {
    val contentType: String = "image/jpeg"
    override fun toString() = "FileRequestBody(name=$name, contentType=$contentType)"
    val stream: InputStream = inputStream
}

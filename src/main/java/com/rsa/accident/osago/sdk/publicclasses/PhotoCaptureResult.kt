package com.rsa.accident.osago.sdk.publicclasses

/**
 * Сохранённая фотография: the bytes as they were written to the draft. It is never written to the
 * session log.
 */
class PhotoCaptureResult(
    val photo: ByteArray
) : Response()

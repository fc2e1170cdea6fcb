package com.rsa.accident.osago.sdk.publicclasses

/**
 * Документ извещения в PDF. It is never written to the session log.
 */
class PdfResponse(
    val pdf: ByteArray
) : Response()

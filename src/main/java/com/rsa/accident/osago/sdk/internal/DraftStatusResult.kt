/*
 * Holds a draft status result: the status, an optional message and PDF id, and an optional status
 * order id.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.references.DraftStatus

data class DraftStatusResult(
    val draftStatus: DraftStatus,
    val message: String?,
    val pdfId: String?,
    val statusOrderId: Long?,
) {

    /**
     * Builds a result with no order id, which stays null.
     */
    constructor(status: DraftStatus, message: String?, pdfId: String?) : this(
        draftStatus = status,
        pdfId = pdfId,
        message = message,
        statusOrderId = null
    )


    override fun toString(): String {
        return "Status(draftStatus=$draftStatus, message=$message, pdfId=$pdfId, statusOrderId=$statusOrderId)"
    }

}

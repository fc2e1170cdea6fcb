/*
 * Holds the EPGU status reply for a one-device draft. The code and the attachment list may be
 * absent, but currentStatusHistory and its statusId are non-null types, so a reply that lacks
 * either fails to parse instead of producing a default value.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Заявление ЕПГУ по черновику, оформленному на одном устройстве: its current status and the files
 * attached to it.
 */
@JsonClass(generateAdapter = true)
internal class OneDeviceStatusResponse(
    @Json(name = "code") val code: String?,
    @Json(name = "currentStatusHistory") val currentStatusHistory: StatusHistory,
    @Json(name = "orderAttachmentFiles") val orderAttachmentFiles: List<AttachmentFile>?,
) {
    /**
     * @param statusId           Статус заявления: 0 на подписании, 1 зарегистрировано, 5 истёк срок.
     * @param stateOrgStatusCode Уточнение статуса 0, например "a_send_b".
     * @param comment            Комментарий ведомства.
     */
    @JsonClass(generateAdapter = true)
    internal class StatusHistory(
        @Json(name = "statusId") val statusId: Int,
        @Json(name = "stateOrgStatusCode") val stateOrgStatusCode: String?,
        @Json(name = "comment") val comment: String?,
    )

    /**
     * Each attached file is described only by its id and MIME type, and either of them may be
     * missing from the reply.
     */
    @JsonClass(generateAdapter = true)
    internal class AttachmentFile(
        @Json(name = "id") val id: String?,
        @Json(name = "mimeType") val mimeType: String?,
    )
}

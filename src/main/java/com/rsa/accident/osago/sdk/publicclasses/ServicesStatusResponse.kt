package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.model.ServicesStatus

/**
 * Состояние сервисов, участвующих в оформлении извещения.
 */
@JsonClass(generateAdapter = true)
data class ServicesStatusResponse(
    val servicesStatus: ServicesStatus
) : Response()

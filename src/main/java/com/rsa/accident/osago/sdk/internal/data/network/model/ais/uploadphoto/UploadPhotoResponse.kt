package com.rsa.accident.osago.sdk.internal.data.network.model.ais.uploadphoto

import com.rsa.accident.osago.sdk.internal.BaseResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ответ на загрузку фотографии: идентификатор файла на сервере или ошибки.
 */
@JsonClass(generateAdapter = true)
internal class UploadPhotoResponse(
    @Json(name = "fileGuid") val fileGuid: String?,
    @Json(name = "errors") override val errors: List<AISError>?,
) : BaseResponse()

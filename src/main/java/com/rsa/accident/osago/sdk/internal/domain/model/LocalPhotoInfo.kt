package com.rsa.accident.osago.sdk.internal.domain.model

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType

/** Модель фото. */
@JsonClass(generateAdapter = true)
internal data class LocalPhotoInfo(
    val photoType: PhotoType,
    /** Идентификатор фотографии. */
    val photoId: String,
    /** Относительный путь к файлу фотографии. */
    val relativePath: String,
    /** Участник (владелец фотографии). */
    val owner: PhotoOwner?,
    /** Тип детали. */
    val detail: DetailType?,
    val serverGuid: String?,
    val id: Int,
    val comment: String?
)

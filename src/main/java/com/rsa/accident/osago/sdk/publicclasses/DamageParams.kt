package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType

/**
 * Параметры утла повреждения.
 *
 * @param owner    Владелец автомобиля.
 * @param detail   Угол автомобиля.
 */
@JsonClass(generateAdapter = true)
data class DamageParams(
        val owner: PhotoOwner,
        val detail: DetailType
) : ProtectedPhotoParams(id = with(Draft) { detail.detailKey() })

package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

/**
 * Прочая фотография с комментарием пользователя. Photos with different comments are different
 * photos, so the comment's hash is the photo id.
 *
 * @param comment Комментарий к фотографии, от 1 до 200 символов.
 */
@JsonClass(generateAdapter = true)
data class OtherParams(
    val comment: String,
) : ProtectedPhotoParams(comment.hashCode())

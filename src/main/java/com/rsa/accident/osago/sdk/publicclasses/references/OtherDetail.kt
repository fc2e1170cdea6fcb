package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

/**
 * Деталь, описанная пользователем.
 *
 * @param detailName  Наименование детали, от 1 до 50 символов.
 * @param description Описание повреждения, до 40 символов, или null.
 */
@JsonClass(generateAdapter = true)
data class OtherDetail(
    val detailName: String,
    override val description: String?
) : DetailType()

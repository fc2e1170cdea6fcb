package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.rsa.accident.osago.sdk.publicclasses.references.DetailType
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail
import com.squareup.moshi.JsonClass

/**
 * Сохранённая повреждённая деталь: exactly one of the two fields is set.
 */
@JsonClass(generateAdapter = true)
internal data class StoredDamage(
    val specificDetail: SpecificDetail?,
    val otherDetail: OtherDetail?
) {
    /**
     * Null when neither detail was stored.
     */
    fun toDetailType(): DetailType? = specificDetail ?: otherDetail
}

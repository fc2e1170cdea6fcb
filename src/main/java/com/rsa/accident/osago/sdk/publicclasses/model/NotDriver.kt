package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass

/**
 * Serialized by NotDriverJsonAdapter; the three non-null strings must be present and non-null in
 * JSON, middleName may be absent.
 */
@JsonClass(generateAdapter = true)
data class NotDriver(
    /**
     * Фамилия, не равно null.
     */
    val surname: String,

    /**
     * Имя, не равно null.
     */
    val firstName: String,

    /**
     * Отчество, может быть равно null
     * или отсутствовать.
     */
    val middleName: String?,

    /**
     * Строка адреса.
     */
    val address: String
) : Owner()

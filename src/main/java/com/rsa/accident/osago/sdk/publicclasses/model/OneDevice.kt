package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Serialized by OneDeviceJsonAdapter; birthday goes through whatever Date adapter the Moshi
 * instance supplies.
 */
@JsonClass(generateAdapter = true)
data class OneDevice(
    /**
     * Фамилия пользователя
     */
    val surname: String,

    /**
     * Имя пользователя
     */
    val firstname: String,

    /**
     * Отчество пользователя или null
     */
    val middlename: String?,

    /**
     * Дата рождения пользователя
     */
    val birthday: Date,

    val showURL: Boolean
): DraftQRDevicesType()

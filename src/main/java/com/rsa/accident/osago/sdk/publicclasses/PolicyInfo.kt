package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.model.Policy

/**
 * Полис ОСАГО, найденный по серии и номеру.
 *
 * The qrCode bytes are transient, so JSON never carries them; parsing yields null.
 *
 * @param policy Данные полиса.
 * @param qrCode QR-код полиса в PNG, если он был запрошен, иначе null.
 */
@JsonClass(generateAdapter = true)
class PolicyInfo(
    val policy: Policy,
    @Transient
    val qrCode: ByteArray? = null
) : Response()

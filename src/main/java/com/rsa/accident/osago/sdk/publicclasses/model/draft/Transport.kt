package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

/**
 * Транспортное средство из черновика.
 *
 * @param vehicleType      Тип ТС: "1" грузовое, "2" легковое, "3" мотоцикл.
 * @param regmarkPhotoGuid Идентификатор фотографии госномера.
 */
@JsonClass(generateAdapter = true)
data class Transport(
    val vehicleType: String?,
    val brand: String?,
    val model: String?,
    val vin: String?,
    val regmark: String?,
    val regmarkPhotoGuid: String?,
    val vehicleCertificate: VehicleCertificate
)

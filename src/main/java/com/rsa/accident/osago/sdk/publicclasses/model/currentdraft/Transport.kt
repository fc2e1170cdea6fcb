/*
 * Describes a vehicle with seven nullable fields: scheme type, brand, model, VIN, registration
 * mark, photo value and certificate.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.RegMarkOrVin
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType

/**
 * Moshi locates TransportJsonAdapter by this class's name.
 */
@JsonClass(generateAdapter = true)
data class Transport(
        val type: FirstBumpSchemeType?,
        val brand: String?,
        val model: String?,
        val vin: String?,
        val regmark: String?,
        val photo: RegMarkOrVin?,
        val vehicleCertificate: VehicleCertificate?
)

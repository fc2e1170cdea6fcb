package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.squareup.moshi.JsonClass

/**
 * Сохранённые дополнительные сведения участника; every part may be absent.
 */
@JsonClass(generateAdapter = true)
internal data class StoredAdditionalInfo(
    val vehicleCertificate: StoredVehicleCertificate?,
    val driverOwnership: String?,
    val policyDamageInsured: Boolean?,
    val accidentDescription: String?
)

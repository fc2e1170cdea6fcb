package com.rsa.accident.osago.sdk.internal

/**
 * Every field is nullable, so any answer may be absent.
 */
internal data class InnerAdditionalInfo(
    val vehicleCertificate: InnerVehicleDocument?,
    val driverOwnership: String?,
    val policyDamageInsured: Boolean?,
    val accidentDescription: String?,
)

/*
 * Holds four nullable values together as an immutable data class with generated equality and copy.
 */
package com.rsa.accident.osago.sdk.internal

internal data class AdditionalInfo(
    val vehicleCertificate: InnerVehicleCertificate?,
    val driverOwnership: String?,
    val policyDamageInsured: Boolean?,
    val accidentDescription: String?,
)

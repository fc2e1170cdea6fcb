/*
 * Holds a vehicle certificate's series and number as two strings.
 */
package com.rsa.accident.osago.sdk.internal

internal data class InnerVehicleCertificate(
    val series: String,
    val number: String
)

/*
 * Identifies a policy by the pair serialNumber and number, compared by value.
 */
package com.rsa.accident.osago.sdk.internal

data class PolicyIdentificator(
    val serialNumber: String,
    val number: String
)

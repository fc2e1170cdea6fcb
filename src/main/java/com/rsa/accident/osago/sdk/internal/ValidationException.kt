/*
 * Exception carrying a list of validation errors, each a code and message.
 */
package com.rsa.accident.osago.sdk.internal

internal class ValidationException(
    val errors: List<ValidationError>,
) : Exception() {

    class ValidationError(
        val code: Int,
        val message: String,
    )
}

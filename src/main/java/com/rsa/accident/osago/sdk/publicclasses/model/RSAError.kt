/*
 * Sealed, serializable error base carrying an integer code and a description.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import java.io.Serializable

sealed class RSAError(
    open val code: Int,
    open val description: String
) : Serializable

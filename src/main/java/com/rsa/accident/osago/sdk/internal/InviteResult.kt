/*
 * Holds an invite code together with its link as one value.
 */
package com.rsa.accident.osago.sdk.internal

internal data class InviteResult(
    val code: String,
    val link: String
)

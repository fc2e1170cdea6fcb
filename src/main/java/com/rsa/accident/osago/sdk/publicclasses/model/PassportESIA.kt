/*
 * Immutable passport record with every field non-null; @JsonClass makes Moshi codegen generate its
 * JSON adapter.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PassportESIA(
    val isRussian: Boolean,
    val isVerified: Boolean,
    val series: String,
    val number: String,
    val issueDate: Date
)

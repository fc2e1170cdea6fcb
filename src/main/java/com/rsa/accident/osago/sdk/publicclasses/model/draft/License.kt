/*
 * Holds a nullable series, number, category list and issue date for JSON exchange.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class License(
  val series: String?,
  val number: String?,
  val category: List<String>?,
  val issueDate: String?
)

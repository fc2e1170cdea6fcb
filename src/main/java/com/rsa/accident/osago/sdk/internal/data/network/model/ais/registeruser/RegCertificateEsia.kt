/*
 * Holds a non-null series and number, mapped by RegCertificateEsiaJsonAdapter.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegCertificateEsia(
  val series: String,
  val number: String
)

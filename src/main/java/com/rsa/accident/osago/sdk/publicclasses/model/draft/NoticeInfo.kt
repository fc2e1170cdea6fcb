/*
 * Holds nullable notice details; schemePhoto is @Transient with an empty byte-array default, so
 * the generated adapter neither reads nor writes it.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NoticeInfo(
  val place: String?,
  val dateTime: String?,
  val generalPhoto: List<String>?,
  val invitationCode: String?,
  val dtpNumber: Long?,
  val witnesses: List<Witness>?,
  @Transient
  val schemePhoto: ByteArray = ByteArray(0),
  val latitude: String?,
  val longitude: String?,
  val disagreements: Boolean?
)

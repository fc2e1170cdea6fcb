/*
 * Stores a photo record in the shape that is persisted as JSON and turns it into the domain
 * LocalPhotoInfo. The photo's detail is kept as either a SpecificDetail or a loose name and
 * description pair.
 */
package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.PhotoType
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail

@JsonClass(generateAdapter = true)
internal data class StoredPhotoInfo(
  val photoType: PhotoType,
  val photoId: String,
  val relativePath: String,
  val owner: PhotoOwner?,
  val specificDetail: SpecificDetail?,
  val detailName: String?,
  val detailDescription: String?,
  val serverGuid: String?,
  val id: Int,
  val comment: String?
) {

  /**
   * The detail is resolved in this order. specificDetail wins. Otherwise a non-null detailName
   * becomes OtherDetail(detailName, detailDescription). Otherwise the detail is null, and any
   * detailDescription without a name is dropped.
   */
  fun toPhotoInfo(): LocalPhotoInfo = LocalPhotoInfo(
    photoType,
    photoId,
    relativePath,
    owner,
    specificDetail ?: detailName?.let { OtherDetail(it, detailDescription) },
    serverGuid,
    id,
    comment
  )
}

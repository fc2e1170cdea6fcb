/*
 * Flattens a local photo record into its stored form. The polymorphic detail is split into
 * separate fields, and the other values are copied unchanged.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail

internal fun LocalPhotoInfo.toStoredPhotoInfo(): StoredPhotoInfo {

    // A SpecificDetail is stored as is. An OtherDetail supplies detailName and detailDescription
    // instead. For any other detail, including null, all three fields stay null.
    val specificDetail = detail as? SpecificDetail?
    val (otherDetailName, otherDetailDescription) =
        if (detail is OtherDetail) (detail as OtherDetail).run { detailName to description } else null to null

    return StoredPhotoInfo(
        photoType = photoType,
        photoId = photoId,
        relativePath = relativePath,
        owner = owner,
        specificDetail = specificDetail,
        detailName = otherDetailName,
        detailDescription = otherDetailDescription,
        serverGuid = serverGuid,
        id = id,
        comment = comment
    )
}

/*
 * Carries license, address and phone data decoded by a Moshi-generated adapter; every field is
 * nullable, so absent JSON keys decode to null.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class GetUserInfoResult(
    public val licenseSeries: String?,
    public val licenseNumber: String?,
    public val licenseIssueDate: Date?,
    public val licenseExpiryDate: Date?,
    public val address: String?,
    public val phone: String?
) : Response()

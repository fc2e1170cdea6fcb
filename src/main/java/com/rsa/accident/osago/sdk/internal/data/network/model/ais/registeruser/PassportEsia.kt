package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier
import java.util.Date

// Passport data received from ESIA
@JsonClass(generateAdapter = true)
data class PassportEsia (
    @Json(name ="passType") val passportType: String,     // Passport type code
    @Json(name ="vrf_stu" ) val verified: String,         // Verification status
    @Json(name ="series"  ) val series: String?,          // Series of the passport
    @Json(name ="number"  ) val number: String,           // Number of the passport
    @Json(name ="issue_date") @DateQualifier val issueDate: Date,   // Date of issue of the passport
    @Json(name ="issue_id") val issueId: String?,
    @Json(name ="issued_by") val issuedBy: String?,       // Name of Passport Institution
    @Json(name ="expirity_date") @DateQualifier val expirityDate:Date?, // Expiration Date
    @Json(name ="last_name") val lastName: String?,       // Last name in Passport
    @Json(name ="first_name") val firstName: String?      // First name in Passport
)

/*
 * Holds a user's profile as it arrives in JSON: identity fields, contacts with their verification
 * statuses, two addresses, a driving license, vehicles and a passport, each mapped to a Kotlin
 * name through its @Json key.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier
import java.util.Date

/**
 * Moshi builds this class's adapter from the constructor. lastName, firstName and passportESIA are
 * non-null and therefore required, birthdate is parsed through the DateQualifier date adapter, and
 * the JSON key for lastName is the all-lowercase "lastname".
 */
@JsonClass(generateAdapter = true)
data class EsiaUserData(
    @Json(name = "lastname")        val lastName: String,
    @Json(name = "firstName")       val firstName: String,
    @Json(name = "middleName")      val middleName: String?,
    @DateQualifier
    @Json(name = "birthdate")       val birthDate: Date?,
    @Json(name = "phoneNumber")     val phoneNumber: String?,
    @Json(name = "phoneNumberVrfStu") val phoneNumberVerified: String?,
    @Json(name = "email")           val email: String?,
    @Json(name = "emailVrfStu")     val emailVerified: String?,
    @Json(name = "addressPLV")      val addressPLV: AddressEsia?,
    @Json(name = "addressPRG")      val addressPRG: AddressEsia?,
    @Json(name = "drivingLicenseESIA") val drivingLicense: DrivingLicense?,
    @Json(name = "vehiclesESIA")    val vehicles: List<VehicleEsia>?,
    @Json(name = "passportESIA")    val passportESIA: PassportEsia
)

package com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy

import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Расширенные сведения о полисе ОСАГО; every field may be absent.
 */
@JsonClass(generateAdapter = true)
internal class PolicyExtendedInfo(
    /** Страховая компания */
    @Json(name = "insurerName") val insurerName: String?,
    @Json(name = "policyId") val policyId: String?,
    @Json(name = "vin") val vin: String?,
    @Json(name = "modelCar") val modelCar: String?,
    @Json(name = "markCar") val markCar: String?,
    /** Начало и окончание срока действия полиса */
    @DateQualifier @Json(name = "dateActionBeg") val dateActionBeg: Date?,
    @DateQualifier @Json(name = "dateActionEnd") val dateActionEnd: Date?,
    /** Периоды использования ТС */
    @DateQualifier @Json(name = "period1Beg") val period1Beg: Date?,
    @DateQualifier @Json(name = "period1End") val period1End: Date?,
    @DateQualifier @Json(name = "period2Beg") val period2Beg: Date?,
    @DateQualifier @Json(name = "period2End") val period2End: Date?,
    @DateQualifier @Json(name = "period3Beg") val period3Beg: Date?,
    @DateQualifier @Json(name = "period3End") val period3End: Date?,
    @Json(name = "licensePlate") val licensePlate: String?,
    @Json(name = "bodyNumber") val bodyNumber: String?,
    @Json(name = "chassisNumber") val chassisNumber: String?,
    @Json(name = "policyState") val policyState: String?,
)

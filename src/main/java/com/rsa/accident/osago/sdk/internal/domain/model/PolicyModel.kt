/*
 * Holds a policy decoded from JSON and turns it into the public Policy, with every date rendered
 * as a string by one shared formatter. Non-null startup fields come straight from the constructor,
 * and toPublicPolicy is the only conversion path.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.formatDate
import com.rsa.accident.osago.sdk.publicclasses.model.Policy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Moshi generates the adapter from the constructor, so a JSON payload missing number,
 * serialNumber, insurer or expirationDate, or holding null for them, fails to decode.
 */
@JsonClass(generateAdapter = true)
internal data class PolicyModel(
  val number: String,
  val serialNumber: String,
  val insurer: String,
  val id: String?,
  val vin: String?,
  val transportModel: String?,
  val transportMark: String?,
  val startDate: Date?,
  val expirationDate: Date,
  val period1BeginDate: Date?,
  val period1EndDate: Date?,
  val period2BeginDate: Date?,
  val period2EndDate: Date?,
  val period3BeginDate: Date?,
  val period3EndDate: Date?,
  val licensePlate: String?,
  val bodyNumber: String?,
  val chassisNumber: String?,
  val policyState: String?
) {
  /**
   * expirationDate is non-null, so it goes through format directly, while the optional dates use
   * formatDate; several fields are renamed here.
   */
  fun toPublicPolicy() = Policy(
    series = serialNumber,
    number = number,
    insurer = insurer,
    beginDate = dateFormatter.formatDate(startDate),
    endDate = dateFormatter.format(expirationDate),
    period1BeginDate = dateFormatter.formatDate(period1BeginDate),
    period1EndDate = dateFormatter.formatDate(period1EndDate),
    period2BeginDate = dateFormatter.formatDate(period2BeginDate),
    period2EndDate = dateFormatter.formatDate(period2EndDate),
    period3BeginDate = dateFormatter.formatDate(period3BeginDate),
    period3EndDate = dateFormatter.formatDate(period3EndDate),
    licensePlate = licensePlate,
    vin = vin,
    bodyNumber = bodyNumber,
    chassisNumber = chassisNumber,
    mark = transportMark,
    model = transportModel,
    state = policyState,
    id = id
  )

  companion object {
    // Locale.ROOT keeps the digits fixed whatever the device locale. The JVM default time zone
    // still decides which calendar day an instant falls on.
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
  }
}

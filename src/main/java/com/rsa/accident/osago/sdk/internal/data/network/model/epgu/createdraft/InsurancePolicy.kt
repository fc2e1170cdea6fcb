package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier
import java.util.Date

/**
 * Сведения о страховом полисе.
 *
 * @param series Серия полиса обязательного страхования.
 * @param number Номер полиса обязательного страхования.
 * @param insurer Страховщик, где застрахована ответственность участника ДТП.
 * @param toDate Дата окончания действия полиса.
 * @param policyId Уникальный идентификатор полиса.
 * @param damageInsured Признак необходимости возмещения вреда со стороны страховщика.
 */
@JsonClass(generateAdapter = true)
internal data class InsurancePolicy(
@Json(name = "series")
val series: String,
@Json(name = "number")
val number: String,
@Json(name = "insurer")
val insurer: String,
@Json(name = "toDate")
@DateQualifier
val toDate: Date?,
@Json(name = "policyId")
val policyId: String?,
@Json(name = "damageInsured")
val damageInsured: Boolean?,
)

package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import com.rsa.accident.osago.sdk.publicclasses.model.DriverPersonalInfo
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA

/**
 * Устанавливает информацию о водителе.
 *
 * @param correlationId Идентификатор запроса.
 * @param esiaSubjId Идентификатор субъекта в системе ESIA.
 * @param personalInfo Личная информация водителя.
 * @param passport Паспортные данные водителя.
 * @param license Информация о водительском удостоверении.
 * @param authInfo Данные авторизации.
 */
internal suspend fun AccidentApiImpl.setDriverInfoJob(
    correlationId: CorrelationId,
    esiaSubjId: String,
    personalInfo: DriverPersonalInfo,
    passport: PassportESIA,
    license: License,
    authInfo: AuthInfo
) {
    // The ESIA subject id is replaced with "***" in the parameter map, while the real value still
    // goes to the implementation call.
    val params = mapOf(
        "esiaSubjId" to "***",
        "license" to mapper.maskedLicenseToJson(license),
        "info" to mapper.maskedPersonalInfoToJson(personalInfo),
        "document" to mapper.maskedPassportToJson(passport),
    )

    // runCommand gets the masked map, and the lambda gets the unmasked esiaSubjId, so the two must
    // stay separate.
    runCommand(correlationId, params, RequestType.SET_DRIVER_INFO) {
        implementation.setDriverInfo(
            correlationId, esiaSubjId, personalInfo, passport, license, authInfo
        )
    }
}

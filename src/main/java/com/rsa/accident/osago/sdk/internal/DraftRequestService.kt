/*
 * Puts a thin layer over AisService for draft-stage calls: service status, user registration,
 * policy lookup and SDK versions. Each call passes its correlation id straight through. Only
 * getPolicy adds logic of its own. When the caller asks for it, getPolicy also pulls the
 * invitation code from DraftUseCase and sends it as the policy id.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.publicclasses.model.DriverPersonalInfo
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA
import com.rsa.accident.osago.sdk.publicclasses.model.ServicesStatus

/**
 * Validates the policy number and series before any network call and delegates everything
 * else to AisService.
 */
internal class DraftRequestService(
    private val aisService: AisService,
    private val draftCommand: DraftUseCase
) {
    suspend fun getServicesStatus(
        correlationId: CorrelationId
    ): ServicesStatus = aisService.checkServices(correlationId)

    suspend fun registerUser(
        correlationId: CorrelationId,
        driverPersonalInfo: DriverPersonalInfo,
        license: License,
        passportESIA: PassportESIA,
        esiaSubjId: String
    ) = aisService.registerUser(correlationId, driverPersonalInfo, license, passportESIA, esiaSubjId)

    suspend fun getPolicy(
        correlationId: CorrelationId,
        withInvitationCode: Boolean,
        policyNumber: String,
        policySeries: String
    ): PolicyModel {
        // Both checks run before anything is thrown, so a single exception can carry both errors.
        // For example, number "12345" with series "AB" yields PolicyNumberLengthError and
        // PolicySeriesLengthError together.
        val errors = arrayListOf<SdkError>()
        if (policyNumber.length != 10) {
            errors.add(PolicyNumberLengthError)
        }
        if (policySeries.length != 3) {
            errors.add(PolicySeriesLengthError)
        }
        // Throwing here means AIS is never contacted with a policy number that isn't exactly 10
        // characters or a series that isn't exactly 3.
        if (errors.isNotEmpty()) {
            throw SdkErrorException(errors)
        }
        // The series goes to serialNumber and the number goes to number. requireInvitationCode is
        // reached only after validation passes and only when withInvitationCode is true; otherwise
        // policyId is null.
        return aisService.getPolicy(
            correlationId = correlationId,
            policyId = if (withInvitationCode) {
                draftCommand.requireInvitationCode()
            } else {
                null
            },
            serialNumber = policySeries,
            number = policyNumber
        )
    }

    suspend fun getActualSdkVersions(correlationId: CorrelationId): List<String> = aisService.getActualSdkVersions(correlationId)
}

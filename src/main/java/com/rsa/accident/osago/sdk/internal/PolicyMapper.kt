/*
 * Converts two policy shapes into the internal PolicyModel. toPolicyModel takes the draft Policy
 * and fills only the identity fields and expiration date, leaving vehicle, period and state fields
 * null. toDraftPolicyModel maps the public Policy field by field. Both read dates through the
 * shared PolicyModel.dateFormatter, and in both the end date goes through parse with !!, so it
 * must yield a non-null Date or mapping throws.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.publicclasses.model.Policy

internal object PolicyMapper {
    fun toPolicyModel(policy: com.rsa.accident.osago.sdk.publicclasses.model.draft.Policy): PolicyModel? {
        // If any of number, series or insurer is null the result is null rather than a partial
        // model, so callers must handle null.
        return if (policy.number != null && policy.series != null && policy.insurer != null) {
            PolicyModel(
                number = policy.number,
                serialNumber = policy.series,
                insurer = policy.insurer,
                id = policy.policyId,
                vin = null,
                transportModel = null,
                transportMark = null,
                startDate = null,
                expirationDate = PolicyModel.dateFormatter.parse(policy.toDate)!!,
                period1BeginDate = null,
                period1EndDate = null,
                period2BeginDate = null,
                period2EndDate = null,
                period3BeginDate = null,
                period3EndDate = null,
                licensePlate = null,
                bodyNumber = null,
                chassisNumber = null,
                policyState = null
            )
        } else null
    }

    /**
     * Unlike toPolicyModel this never returns null; optional dates go through parseDate, and only
     * endDate uses parse with !!.
     */
    fun toDraftPolicyModel(policy: Policy): PolicyModel {
        val dateFormat = PolicyModel.dateFormatter

        return PolicyModel(
            number = policy.number,
            serialNumber = policy.series,
            insurer = policy.insurer,
            id = policy.id,
            vin = policy.vin,
            transportModel = policy.model,
            transportMark = policy.mark,
            startDate = dateFormat.parseDate(policy.beginDate),
            expirationDate = dateFormat.parse(policy.endDate)!!,
            period1BeginDate = dateFormat.parseDate(policy.period1BeginDate),
            period1EndDate = dateFormat.parseDate(policy.period1EndDate),
            period2BeginDate = dateFormat.parseDate(policy.period2BeginDate),
            period2EndDate = dateFormat.parseDate(policy.period2EndDate),
            period3BeginDate = dateFormat.parseDate(policy.period3BeginDate),
            period3EndDate = dateFormat.parseDate(policy.period3EndDate),
            licensePlate = policy.licensePlate,
            bodyNumber = policy.bodyNumber,
            chassisNumber = policy.chassisNumber,
            policyState = policy.state
        )
    }
}

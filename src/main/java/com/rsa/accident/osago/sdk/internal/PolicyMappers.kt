/*
 * Convert policies between the domain model and the storage model field by field, so a policy
 * saved and read back keeps all its values.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredPolicy
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel

/**
 * Arguments are positional and StoredPolicy expects id after period3EndDate; reordering could
 * silently swap same-typed fields.
 */
internal fun PolicyModel.toStoredPolicy() = StoredPolicy(
    number,
    serialNumber,
    insurer,
    vin,
    transportModel,
    transportMark,
    startDate,
    expirationDate,
    period1BeginDate,
    period1EndDate,
    period2BeginDate,
    period2EndDate,
    period3BeginDate,
    period3EndDate,
    id,
    licensePlate,
    bodyNumber,
    chassisNumber,
    policyState
)

/**
 * PolicyModel expects id right after insurer, unlike StoredPolicy, so the two lists differ in
 * order.
 */
internal fun StoredPolicy.toPolicyModel() = PolicyModel(
    number,
    serialNumber,
    insurer,
    id,
    vin,
    transportModel,
    transportMark,
    startDate,
    expirationDate,
    period1BeginDate,
    period1EndDate,
    period2BeginDate,
    period2EndDate,
    period3BeginDate,
    period3EndDate,
    licensePlate,
    bodyNumber,
    chassisNumber,
    policyState
)

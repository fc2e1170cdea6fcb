/*
 * Converts AdditionalInfo to StoredAdditionalInfo: a null vehicle certificate stays null, and the
 * other fields are copied in order.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredAdditionalInfo

internal fun AdditionalInfo.toStoredAdditionalInfo() = StoredAdditionalInfo(
    vehicleCertificate?.toStoredVehicleCertificate(),
    driverOwnership,
    policyDamageInsured,
    accidentDescription
)

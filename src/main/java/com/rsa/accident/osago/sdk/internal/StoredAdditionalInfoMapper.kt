/*
 * Converts stored additional info to its domain form. Three fields are copied as they are, and the
 * certificate is converted only when present, otherwise left null.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredAdditionalInfo

internal fun StoredAdditionalInfo.toAccidentInfo(): AdditionalInfo {
    return AdditionalInfo(
        vehicleCertificate = vehicleCertificate?.toCertificateKey(),
        driverOwnership =  driverOwnership,
        policyDamageInsured =  policyDamageInsured,
        accidentDescription =  accidentDescription,
    )
}

/*
 * Converts domain owner info into its stored form. The licence dates are turned into strings by
 * the stored model's date format, and the first constructor argument is left null.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredOwnerInfo
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredPersonalIfo
import com.rsa.accident.osago.sdk.internal.domain.model.draft.OwnerInfo

internal fun OwnerInfo.toStoredOwnerInfo(): StoredOwnerInfo {
    // The format is fetched from the provider on each call. The !! throws if the provider returns
    // null.
    val dateFormat = StoredOwnerInfo.dateFormatProvider.get()!!
    return StoredOwnerInfo(
        null,
        personalIfo = StoredPersonalIfo(
            licenseSeries = licenseSeries,
            licenseNumber = licenseNumber,
            categories = categories,
            licenseIssueDate = dateFormat.format(licenseIssueDate),
            licenseExpiryDate = dateFormat.format(licenseExpiryDate),
            phone = phone,
            address = address
        )
    )
}

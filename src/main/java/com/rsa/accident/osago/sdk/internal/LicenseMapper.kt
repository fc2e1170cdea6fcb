/*
 * Builds a draft OwnerInfo from a driver License plus the phone and address passed by the caller,
 * reducing each license category to its code.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.draft.OwnerInfo
import com.rsa.accident.osago.sdk.publicclasses.model.License

internal fun License.toOwnerInfo(
    phone: String,
    address: String
): OwnerInfo =
    OwnerInfo(
        licenseSeries = series,
        licenseNumber = number,
        categories = category.map { it.code },
        licenseIssueDate = issueDate,
        licenseExpiryDate = expiryDate,
        phone = phone,
        address = address
    )

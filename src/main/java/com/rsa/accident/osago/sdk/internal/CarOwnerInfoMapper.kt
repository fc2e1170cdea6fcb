/*
 * Copies each owner field of a CarOwnerInfo one to one into a StoredCarOwnerInfo, the form kept in
 * storage, without changing or checking any value.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredCarOwnerInfo
import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo

internal fun CarOwnerInfo.toStoredCarOwnerInfo() = StoredCarOwnerInfo(
    driverIsOwner = driverIsOwner,
    ownerIsEntity = ownerIsEntity,
    surname = surname,
    fistName = fistName,
    middleName = middleName,
    address = address,
    entityName = entityName
)

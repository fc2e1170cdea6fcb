/*
 * Maps the public owner choice to the flat draft record by setting two flags and filling only the
 * fields that the choice carries. Driver gives driverIsOwner true with every name and address
 * null. NotDriver copies the person's names and address. Entity sets ownerIsEntity and keeps only
 * the address and entityName.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo
import com.rsa.accident.osago.sdk.publicclasses.model.Driver
import com.rsa.accident.osago.sdk.publicclasses.model.Entity
import com.rsa.accident.osago.sdk.publicclasses.model.NotDriver
import com.rsa.accident.osago.sdk.publicclasses.model.Owner

/**
 * The when has no else branch, so adding another Owner subtype makes this stop compiling until it
 * is mapped.
 */
internal fun Owner.toCarOwnerInfo(): CarOwnerInfo = when (this) {
    Driver -> CarOwnerInfo(
        driverIsOwner = true,
        ownerIsEntity = false,
        surname = null,
        fistName = null,
        middleName = null,
        address = null,
        entityName = null
    )
    is NotDriver -> CarOwnerInfo(
        driverIsOwner = false,
        ownerIsEntity = false,
        surname = surname,
        fistName = firstName,
        middleName = middleName,
        address = address,
        entityName = null
    )
    is Entity -> CarOwnerInfo(
        driverIsOwner = false,
        ownerIsEntity = true,
        surname = null,
        fistName = null,
        middleName = null,
        address = address,
        entityName = entityName
    )
}

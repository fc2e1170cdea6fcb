package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo
import com.rsa.accident.osago.sdk.publicclasses.model.Driver
import com.rsa.accident.osago.sdk.publicclasses.model.Entity
import com.rsa.accident.osago.sdk.publicclasses.model.NotDriver
import com.rsa.accident.osago.sdk.publicclasses.model.Owner

/**
 * Only one of the three shapes fills each field set: Driver fills no personal data, NotDriver
 * fills the person's name and address, Entity fills address and organization name.
 */
fun Owner.toCarOwnerInfo(): CarOwnerInfo = when (this) {
    Driver -> CarOwnerInfo(
        isDriver = true,
        isEntity = false,
        surname = null,
        name = null,
        patronymic = null,
        address = null,
        organizationName = null
    )
    is NotDriver -> CarOwnerInfo(
        isDriver = false,
        isEntity = false,
        surname = surname,
        name = firstName,
        patronymic = middleName,
        address = address,
        organizationName = null
    )
    is Entity -> CarOwnerInfo(
        isDriver = false,
        isEntity = true,
        surname = null,
        name = null,
        patronymic = null,
        address = address,
        organizationName = entityName
    )
}

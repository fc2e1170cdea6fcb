package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredWitness
import com.rsa.accident.osago.sdk.publicclasses.model.Witness

/**
 * middleName is stored in the field named lastName, and firstName in firstname.
 */
internal fun Witness.toStoredWitness() = StoredWitness(
    firstname = firstName,
    surname = surname,
    lastName = middleName,
    address = address,
    phone = phone
)

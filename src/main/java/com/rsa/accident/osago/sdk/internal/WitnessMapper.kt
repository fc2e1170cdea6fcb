/*
 * Converts witnesses between the stored, public and network models. The stored lastName field
 * holds the public middleName.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.Witness as NetworkWitness
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredWitness
import com.rsa.accident.osago.sdk.publicclasses.model.Witness

internal fun StoredWitness.toWitness(): Witness {
    return Witness(firstname, surname, lastName, address, phone)
}

/**
 * These are positional arguments: surname comes first, then first name, then middle name.
 */
internal fun Witness.toWitness() = NetworkWitness(
    surname,
    this.firstName,
    middleName,
    address,
    phone
)

internal fun Witness.toStoredWitness() = StoredWitness(
    firstname = firstName,
    surname = surname,
    lastName = middleName,
    address = address,
    phone = phone
)

package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredWitness
import com.rsa.accident.osago.sdk.publicclasses.model.Witness

internal fun StoredWitness.toWitness(): Witness {
    // Arguments are positional, so their order must match the Witness constructor.
    return Witness(firstname, surname, lastName, address, phone)
}

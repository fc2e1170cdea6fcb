package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.Witness
import com.rsa.accident.osago.sdk.publicclasses.model.Witness as PublicWitness

/**
 * Argument order must match the network Witness constructor: surname comes first.
 */
internal fun PublicWitness.toWitness() = Witness(
    surname,
    this.firstName,
    middleName,
    address,
    phone
)

package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.VehicleCertificate

internal fun InnerVehicleCertificate.toVehicleCertificate() = VehicleCertificate(
    series = series,
    number = number
)

package com.rsa.accident.osago.sdk.internal.data.network.model.epgu

import com.squareup.moshi.JsonClass

/**
 * Ответ без данных; every key is skipped.
 */
@JsonClass(generateAdapter = true)
internal class EmptyResponse

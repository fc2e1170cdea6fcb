package com.rsa.accident.osago.sdk.internal.data.network.model.epgu

import com.squareup.moshi.JsonClass

/**
 * Пустое тело запроса.
 */
@JsonClass(generateAdapter = true)
internal class EmptyRequest

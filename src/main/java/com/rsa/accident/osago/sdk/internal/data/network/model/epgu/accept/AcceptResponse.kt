/*
 * Empty Moshi-mapped response body with no fields, so decoding reads nothing from it.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.accept

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class AcceptResponse

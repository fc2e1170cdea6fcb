/*
 * Moshi model with no properties; any JSON object decodes to it.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.decline

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DeclineResponse

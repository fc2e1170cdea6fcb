package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

/**
 * Идентификатор пользователя, зарегистрированного по данным ЕСИА.
 */
@JsonClass(generateAdapter = true)
data class UserIdResult(
    val userId: String
) : Response()

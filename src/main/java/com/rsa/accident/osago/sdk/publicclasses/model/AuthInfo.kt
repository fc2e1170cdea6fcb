package com.rsa.accident.osago.sdk.publicclasses.model

import java.io.Serializable

/**
 * Данные авторизации, передаваемые в каждый метод SDK.
 *
 * @param secureGuid Идентификатор сессии мобильного приложения в системе ГЛОНАСС.
 * @param token      Токен доступа ЕСИА.
 */
data class AuthInfo(
    val secureGuid: String,
    val token: String
) : Serializable

/*
 * Selects one of exactly two request encodings, so a when over it needs two branches.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Как передаются параметры запроса: JSON in the body, or form fields.
 */
enum class RequestBodyType {
    ApplicationJson,
    FormData
}

/*
 * Subclasses supply the list, and it is nullable, so readers must handle null as well as an empty
 * list.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError

/**
 * Ответ АИС; a non-empty error list means the request failed.
 */
abstract class BaseResponse {
    abstract val errors: List<AISError>?
}

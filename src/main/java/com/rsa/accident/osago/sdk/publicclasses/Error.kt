/*
 * Error is the Response that carries one or more RSAError entries, and its companion turns
 * internal SdkError values into those public models. fromSdkError maps one error by its runtime
 * type. Validation errors keep participantType, server errors keep httpCode and the response body,
 * and anything else becomes a CommonError with only code and description. The result is wrapped as
 * a one-element list. fromSdkErrors maps each item in a list the same way, except that it has no
 * server branch.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.SDKValidationError
import com.rsa.accident.osago.sdk.internal.SdkError
import com.rsa.accident.osago.sdk.internal.SDKServerError
import com.rsa.accident.osago.sdk.publicclasses.model.CommonError
import com.rsa.accident.osago.sdk.publicclasses.model.RSAError
import com.rsa.accident.osago.sdk.publicclasses.model.ServerError
import com.rsa.accident.osago.sdk.publicclasses.model.ValidationError

/**
 * Ошибка
 *
 * Общий класс описания ошибок находящихся в поле [errors].
 *
 * @param errors Один или несколько ошибок возникших в результате выполнения метода.
 */
@JsonClass(generateAdapter = true)
class Error(val errors: List<RSAError>) : Response() {
    companion object {
        /**
         * The is checks are tried in order, so the first matching branch decides the model type.
         */
        fun fromSdkError(sdkError: SdkError): Error =
                when (sdkError) {
                    is SDKValidationError ->
                        ValidationError(
                                code = sdkError.code,
                                description = sdkError.message,
                                participantType = sdkError.participantType
                        )
                    is SDKServerError ->
                        ServerError(
                                code = sdkError.code,
                                description = sdkError.message,
                                httpCode = sdkError.httpCode,
                                errorMessage = sdkError.response
                        )
                    else -> CommonError(code = sdkError.code, description = sdkError.message)
                }.let(::listOf)
                        .let(::Error)

        /**
         * Order is kept, and an empty list gives an Error whose errors list is empty. Server
         * errors fall to CommonError here, so their HTTP code and response are not carried over.
         */
        fun fromSdkErrors(sdkErrors: List<SdkError>): Error =
                sdkErrors
                        .map { sdkError ->
                            when (sdkError) {
                                is SDKValidationError ->
                                    ValidationError(
                                            code = sdkError.code,
                                            description = sdkError.message,
                                            participantType = sdkError.participantType
                                    )
                                else ->
                                    CommonError(
                                            code = sdkError.code,
                                            description = sdkError.message
                                    )
                            }
                        }
                        .let(::Error)

    }
}

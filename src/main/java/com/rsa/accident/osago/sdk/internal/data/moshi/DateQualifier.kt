/*
 * Moshi qualifier that routes a Date through DateAdapter's date-only yyyy-MM-dd format.
 */
package com.rsa.accident.osago.sdk.internal.data.moshi

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
internal annotation class DateQualifier

/*
 * A log event that records a request type and its result as text.
 */
package com.rsa.accident.osago.sdk.internal

data class MethodReturn(val result: String, val name: RequestType) : LogEvent()

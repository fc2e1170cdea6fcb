/*
 * A log event that records a request type and its string parameters.
 */
package com.rsa.accident.osago.sdk.internal

data class MethodCall(val parameters: Map<String, String>, val name: RequestType) : LogEvent()

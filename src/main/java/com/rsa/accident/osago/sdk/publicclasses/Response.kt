/*
 * Sealed, Serializable base for RSASDK results; every subclass must live in this package.
 */
package com.rsa.accident.osago.sdk.publicclasses

import java.io.Serializable

sealed class Response : Serializable

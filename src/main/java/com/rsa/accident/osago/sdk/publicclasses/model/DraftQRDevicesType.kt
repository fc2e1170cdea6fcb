/*
 * Declares a sealed base type with no members and no subtypes in this file.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

sealed class DraftQRDevicesType

/*
 * Singleton DraftQRDevicesType instance that adds no state of its own.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

object TwoDevices : DraftQRDevicesType()

/*
 * Declares a single stateless object that is a subtype of Owner.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

object Driver: Owner()

/*
 * Unprotected photo parameters for an accident place, keyed by id.
 */
package com.rsa.accident.osago.sdk.publicclasses

data class AccidentPlace(override val id: Int) : UnprotectedPhotoParams(id)

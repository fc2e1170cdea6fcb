/*
 * The single protected photo parameter set for the accident scheme, with id 1.
 */
package com.rsa.accident.osago.sdk.publicclasses

object AccidentSchemeParams : ProtectedPhotoParams(id = 1)

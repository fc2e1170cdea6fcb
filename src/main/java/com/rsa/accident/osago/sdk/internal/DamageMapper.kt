/*
 * Converts a damaged-part reference into a StoredDamage, which keeps the two kinds of DetailType
 * in separate nullable fields.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredDamage
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail

internal fun DetailType.toStoredDamage(): StoredDamage {
    // The when has no else branch and still compiles as an expression, so these two subtypes cover
    // DetailType; exactly one field is set and the other is null.
    return when (this) {
        is SpecificDetail -> StoredDamage(
            specificDetail = this,
            otherDetail = null
        )

        is OtherDetail -> StoredDamage(
            specificDetail = null,
            otherDetail = this
        )
    }
}

/*
 * Converts a DetailType into the flat DetailLogModel used for logging, filling only the fields
 * that belong to the concrete detail kind.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.logging.DetailLogModel
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail

fun DetailType.toDetailLog(): DetailLogModel {
    var detailId: Int? = null
    var detailName: String? = null
    var description: String? = null

    // A SpecificDetail gives DetailLogModel(detailId, null, null), and an OtherDetail gives (null,
    // detailName, description). Any other DetailType leaves all three fields null.
    when (this) {
        is SpecificDetail -> {
            detailId = this.detailId
        }
        is OtherDetail -> {
            detailName = this.detailName
            description = this.description
        }
    }
    return DetailLogModel(
        detailId, detailName, description
    )
}

/*
 * Lets Moshi write FirstBumpSchemeType in its StoredSchemeType form and read it back. Both
 * directions delegate to the toStoredSchemeType and toSchemeType extensions, so the JSON carries
 * the stored representation.
 */
package com.rsa.accident.osago.sdk.internal.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rsa.accident.osago.sdk.internal.toSchemeType
import com.rsa.accident.osago.sdk.internal.toStoredSchemeType
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType

internal class SchemeTypeAdapter {

    @ToJson
    fun mapSchemeType(schemeType: FirstBumpSchemeType) = schemeType.toStoredSchemeType()

    @FromJson
    fun mapStoredSchemeType(storedSchemeType: StoredSchemeType) = storedSchemeType.toSchemeType()


}

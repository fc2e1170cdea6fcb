/*
 * A Moshi adapter keyed on enum names, so renaming a DraftState constant changes the stored JSON
 * and makes values saved under the old name unreadable.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.DraftState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads and writes the draft state as the name of its constant; an unknown name fails the read.
 */
internal class DraftStateJsonAdapter : JsonAdapter<DraftState>() {
    override fun fromJson(reader: JsonReader): DraftState = DraftState.valueOf(reader.nextString())

    override fun toJson(writer: JsonWriter, value: DraftState?) {
        // A null state is written as a JSON null literal, since value?.name is null.
        writer.value(value?.name)
    }
}

/*
 * Converts ReadDraftResult to and from a JSON object with two required keys, draft and
 * participantChangedPolicy. On read, it matches keys against a prebuilt options table and passes
 * each value to a nested adapter taken from Moshi at construction. On write, it emits both keys in
 * a fixed order through the same adapters.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.publicclasses.model.draft.DraftContentModel

class ReadDraftResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReadDraftResult>() {
    /**
     * Indexes 0 and 1 here are the branch numbers that selectName returns in fromJson, so
     * reordering these names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("draft", "participantChangedPolicy")
    private val draftContentModelAdapter: JsonAdapter<DraftContentModel> = moshi.adapter<DraftContentModel>(DraftContentModel::class.java, emptySet(), "draft");
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(java.lang.Boolean.TYPE, emptySet(), "participantChangedPolicy")

    override fun toString(): String {
        // Capacity 37 is the exact length of GeneratedJsonAdapter(ReadDraftResult): 21 + 15 + 1.
        val sb: StringBuilder = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ReadDraftResult")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ReadDraftResult {
        reader.beginObject()
        var draft: DraftContentModel? = null
        var participantChangedPolicy: Boolean? = null
        while (reader.hasNext()) {
            // -1 means an unknown key, which is skipped along with its value. A repeated known key
            // overwrites the earlier value, and an explicit JSON null throws rather than counting
            // as absent.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    draft = draftContentModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draft", "draft", reader)
                }
                1 -> {
                    participantChangedPolicy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantChangedPolicy", "participantChangedPolicy", reader)
                }
            }
        }
        reader.endObject()
        // Both fields are required. draft is checked first, so a body missing both reports draft
        // as the missing property.
        if (draft == null) {
            throw Util.missingProperty("draft", "draft", reader)
        } else if (participantChangedPolicy != null) {
            return ReadDraftResult(draft, participantChangedPolicy)
        } else {
            throw Util.missingProperty("participantChangedPolicy", "participantChangedPolicy", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReadDraftResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();
        writer.name("draft");
        draftContentModelAdapter.toJson(writer, value_.draft)
        writer.name("participantChangedPolicy");
        booleanAdapter.toJson(writer, (value_.participantChangedPolicy));
        writer.endObject();
    }

}

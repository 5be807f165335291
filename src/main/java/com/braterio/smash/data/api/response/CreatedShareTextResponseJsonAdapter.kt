/*
 * Converts CreatedShareTextResponse to and from a JSON object whose only used key is shareText.
 * fromJson skips every other key and throws if shareText is null or absent. toJson writes just
 * that key.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatedShareTextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreatedShareTextResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("shareText")
    val shareTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "shareText")

    override fun fromJson(reader: JsonReader): CreatedShareTextResponse {
        reader.beginObject()
        var shareText: String? = null
        while (reader.hasNext()) {
            // Index 0 is shareText; -1 marks any other key, whose name and value are skipped so
            // that extra fields are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> shareText = shareTextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareText", "shareText", reader)
            }
        }
        reader.endObject()
        // For {"other":1} the loop stores nothing, so construction throws for the missing
        // shareText.
        return CreatedShareTextResponse(
            shareText = shareText ?: throw Util.missingProperty("shareText", "shareText", reader)
        )
    }

    /**
     * Expects a non-null value; wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: CreatedShareTextResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shareText")
        shareTextAdapter.toJson(writer, value_.shareText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreatedShareTextResponse)"
}

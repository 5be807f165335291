/*
 * Serializes LicenceResponse as a JSON object with a single licences array, passing each element
 * to the adapter Moshi supplies for List of LicenceItemResponse. Parsing accepts the key anywhere
 * in the object, ignores any other keys, and requires licences to be present and non-null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LicenceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LicenceResponse>() {
    private val options = JsonReader.Options.of("licences")
    /**
     * Handles the whole licences array, and both fromJson and toJson go through it.
     */
    private val stringAdapter: JsonAdapter<List<LicenceItemResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LicenceItemResponse::class.java),
        setOf(),
        "licences"
    )

    override fun fromJson(reader: JsonReader): LicenceResponse {
        var licences: List<LicenceItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null licences value throws unexpectedNull, while a missing key throws
                // missingProperty at the return below.
                0 -> licences = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("licences", "licences", reader)
                -1 -> {
                    // Skipping the name and value of unmatched keys lets extra fields from the
                    // server pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LicenceResponse(licences = licences ?: throw Util.missingProperty("licences", "licences", reader))
    }

    override fun toJson(writer: JsonWriter, value: LicenceResponse?) {
        // A null value must be handled by wrapping the adapter with nullSafe; otherwise this
        // throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.run {
                beginObject()
                name("licences")
                stringAdapter.toJson(this, value.licences)
                endObject()
            }
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LicenceResponse)"
    }
}

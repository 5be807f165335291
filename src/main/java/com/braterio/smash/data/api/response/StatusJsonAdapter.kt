/*
 * Converts Status to and from a JSON object that has a single "status" string. Unknown keys are
 * skipped, and a null or missing status throws. Writing needs a non-null value.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusJsonAdapter(moshi: Moshi) : JsonAdapter<Status>() {

    val options: JsonReader.Options = JsonReader.Options.of("status")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(Status)"

    /**
     * See [Status]
     */
    override fun fromJson(reader: JsonReader): Status {
        var status: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "status" occurs more than once, the last non-null value is kept; a null
                // throws at once.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Status(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * See [Status]
     */
    override fun toJson(writer: JsonWriter, value_: Status?) {
        // Unlike the other adapters, this parameter is named value_, which matches the name in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes exactly {"status": ...} with the single field.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}

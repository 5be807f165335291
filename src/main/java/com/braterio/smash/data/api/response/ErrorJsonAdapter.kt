/*
 * Reads and writes Error as a JSON object with "type", "title" and "status" keys. Every key must
 * appear, each must hold a non-null value, and unknown keys are skipped. Values are collected into
 * nullable locals and checked only after the object closes. So a null value fails at once, but a
 * missing key fails only at the end.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "status")
    /**
     * One string adapter serves both "type" and "title".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    override fun fromJson(reader: JsonReader): Error {
        var type: String? = null
        var title: String? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws instead of being stored, so a null value
                // and an absent key give different errors.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so {"title":"x"} reports "type" missing, not "status".
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return Error(
            type = type,
            title = title,
            status = status
        )
    }

    /**
     * Writes all three keys in a fixed order. A null Error throws unless the adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Error)"
}

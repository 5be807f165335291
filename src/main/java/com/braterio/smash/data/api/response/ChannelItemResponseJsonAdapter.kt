/*
 * Reads and writes ChannelItemResponse as a JSON object with three required keys: id,
 * headerImageUrl and isNew. Three delegate adapters are fetched from Moshi once in the
 * constructor. fromJson collects values into nullable locals keyed by options index, skips unknown
 * keys, and builds the object only after endObject. toJson emits the keys in the same order. A
 * JSON null for any key throws during the loop, and an absent key throws when the object is built.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelItemResponse>() {

    /**
     * Indices 0 to 2 here must match the when branches in fromJson.
     */
    val options = JsonReader.Options.of(
        "id",
        "headerImageUrl",
        "isNew"
    )
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "headerImageUrl")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isNew")

    override fun fromJson(reader: JsonReader): ChannelItemResponse {
        var id: Long? = null
        var headerImageUrl: String? = null
        var isNew: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"id":3,"headerImageUrl":"h","isNew":true,"x":0} maps id to 0,
            // headerImageUrl to 1 and isNew to 2, while "x" gives -1 and is skipped together with
            // its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> headerImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("headerImageUrl", "headerImageUrl", reader)
                2 -> isNew = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isNew", "isNew", reader)
            }
        }
        reader.endObject()
        return ChannelItemResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            headerImageUrl
                ?: throw Util.missingProperty("headerImageUrl", "headerImageUrl", reader),
            isNew ?: throw Util.missingProperty("isNew", "isNew", reader)
        )
    }

    /**
     * Null input throws NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChannelItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value_ = value
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("headerImageUrl")
        stringAdapter.toJson(writer, value_.headerImageUrl)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelItemResponse)"
    }
}

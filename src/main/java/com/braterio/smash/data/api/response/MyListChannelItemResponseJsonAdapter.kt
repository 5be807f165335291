/*
 * Converts MyListChannelItemResponse to and from a JSON object keyed id, name and iconUrl.
 * fromJson fills nullable locals in any key order, skips unknown keys and checks after endObject
 * that all three were present. toJson writes id, name and iconUrl in that order. A Long adapter
 * handles id, and one String adapter handles both text fields.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyListChannelItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyListChannelItemResponse>() {

    /**
     * The selectName result indexes this list, so id, name and iconUrl map to branches 0, 1 and 2.
     */
    private val options = JsonReader.Options.of("id", "name", "iconUrl")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Although it is requested under the name label, this adapter also reads and writes iconUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): MyListChannelItemResponse? {
        var id: Long? = null
        var name: String? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An id given as JSON null fails immediately instead of defaulting to zero.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":5,"name":"x"} reaches this point with iconUrl null and throws a
        // missing-property error.
        return MyListChannelItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyListChannelItemResponse?) {
        // A null value is rejected; wrap this adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyListChannelItemResponse)"
}

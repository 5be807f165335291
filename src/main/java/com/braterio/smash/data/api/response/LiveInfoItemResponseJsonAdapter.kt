/*
 * Reads and writes LiveInfoItemResponse as a flat JSON object of six required keys using Moshi.
 * fromJson scans the object once and routes each known key through a Long, String or Date delegate
 * obtained from the Moshi instance at construction. It skips unknown keys and builds the record
 * only after the closing brace, once all six keys are present. toJson writes the six keys back in
 * the same order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LiveInfoItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveInfoItemResponse>() {

    /**
     * Indices 0 to 5 here are the branch numbers in fromJson, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "startTime",
            "endTime", "coverUrl", "channelLogoUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by name, coverUrl and channelLogoUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Both startTime and endTime use the Date adapter available from the Moshi instance, so its
     * format decides which text is accepted.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): LiveInfoItemResponse {
        reader.beginObject()
        var id1: Long? = null
        var name: String? = null
        var startTime: Date? = null
        var endTime: Date? = null
        var coverUrl: String? = null
        var channelLogoUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null, such as {"id":null}, fails here with an
                // unexpected-null error. A duplicate key overwrites the earlier value, so the last
                // occurrence wins.
                0 -> id1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> startTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)

                3 -> endTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)

                4 -> coverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl", "coverUrl", reader)

                5 -> channelLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelLogoUrl", "channelLogoUrl", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-field checks, so the reader ends just
        // past this object.
        reader.endObject()
        // Absent keys fail in argument order, so {"id":1,"name":"a"} fails on startTime.
        return LiveInfoItemResponse(
                id = id1 ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                startTime = startTime ?: throw Util.missingProperty("startTime",
                        "startTime", reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                coverUrl = coverUrl ?: throw Util.missingProperty("coverUrl", "coverUrl", reader),
                channelLogoUrl = channelLogoUrl ?: throw Util.missingProperty("channelLogoUrl",
                        "channelLogoUrl", reader)
        )
    }

    /**
     * Rejects a null value; wrap with nullSafe to emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: LiveInfoItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("startTime")
        dateAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        dateAdapter.toJson(writer, value_.endTime)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value_.coverUrl)
        writer.name("channelLogoUrl")
        stringAdapter.toJson(writer, value_.channelLogoUrl)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(52) { append("GeneratedJsonAdapter(").append("LiveInfoItemResponse").append(')') }
}

/*
 * Reads and writes the ChannelResponse wrapper, a JSON object with the single required key
 * "channel". The nested value is handled entirely by the ChannelDetailResponse adapter that Moshi
 * supplies at construction. This adapter only opens and closes the outer object, skips any other
 * keys, and throws if "channel" is null or absent.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelResponse>() {

    val options = JsonReader.Options.of(
        "channel"
    )
    /**
     * Resolved once here; Moshi must be able to provide an adapter for ChannelDetailResponse when
     * this constructor runs, or construction fails.
     */
    val channelDetailResponseAdapter: JsonAdapter<ChannelDetailResponse> = moshi.adapter(
        ChannelDetailResponse::class.java,
        emptySet(), "channel")

    override fun fromJson(reader: JsonReader): ChannelResponse {
        var channel: ChannelDetailResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> channel = channelDetailResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel", "channel", reader)
            }
        }
        reader.endObject()
        return ChannelResponse(
            channel ?: throw Util.missingProperty("channel", "channel", reader)
        )
    }

    /**
     * Rejects a null value with NullPointerException; otherwise writes {"channel": ...} through
     * the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value: ChannelResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value_ = value
        writer.beginObject()
        writer.name("channel")
        channelDetailResponseAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelResponse)"
    }
}

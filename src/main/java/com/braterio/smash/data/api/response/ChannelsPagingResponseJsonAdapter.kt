/*
 * Maps a JSON object with hasNext and channels to ChannelsPagingResponse and back, using Moshi.
 * fromJson reads the keys in any order into nullable locals and builds the response only after the
 * whole object is read. toJson writes both keys in a fixed order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChannelsPagingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelsPagingResponse>() {
    /**
     * selectName returns an index into this list, so 0 means hasNext and 1 means channels.
     */
    val options: JsonReader.Options = JsonReader.Options.of("hasNext", "channels")
    val hasNextAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasNext")
    val channelsAdapter: JsonAdapter<List<SearchChannelItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchChannelItemResponse::class.java), emptySet(), "channels")

    override fun fromJson(reader: JsonReader): ChannelsPagingResponse {
        reader.beginObject()
        var hasNext: Boolean? = null
        var channels: List<SearchChannelItemResponse>? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected instead of being stored.
                0 -> hasNext = hasNextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasNext", "hasNext", reader)
                1 -> channels = channelsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channels", "channels", reader)
            }
        }
        reader.endObject()
        // A key missing from the object fails here, e.g. {"hasNext":true} throws for channels.
        return ChannelsPagingResponse(
            hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelsPagingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNext")
        hasNextAdapter.toJson(writer, value_.hasNext)
        writer.name("channels")
        channelsAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelsPagingResponse)"
}

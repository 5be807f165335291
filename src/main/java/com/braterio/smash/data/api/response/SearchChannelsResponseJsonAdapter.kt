/*
 * Converts a JSON object holding a channels array to and from SearchChannelsResponse for Moshi.
 * Elements of the array are handled by the adapter Moshi supplies for SearchChannelItemResponse,
 * so each one must carry an id and a headerImageUrl. fromJson keeps only the channels key and
 * requires it, while toJson writes it back as the only field.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchChannelsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchChannelsResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("channels")
    /**
     * The element type is given through a parameterized List type so Moshi can pick the adapter
     * for each channel item in the array.
     */
    val channelsAdapter: JsonAdapter<List<SearchChannelItemResponse>> =
            moshi.adapter<List<SearchChannelItemResponse>>(Types.newParameterizedType(List::class.java,
            SearchChannelItemResponse::class.java), emptySet<Annotation>(), "channels")

    override fun fromJson(reader: JsonReader): SearchChannelsResponse {
        var channels: List<SearchChannelItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selection == 0) {
                // An empty array gives an empty list and is accepted; if channels appears twice,
                // the second array replaces the first.
                channels = channelsAdapter.fromJson(reader)
                if (channels == null) {
                    throw Util.unexpectedNull("channels", "channels", reader)
                }
            }
        }
        reader.endObject()
        return SearchChannelsResponse(
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchChannelsResponse?) {
        // Null input throws instead of producing JSON null; wrap this adapter with nullSafe() to
        // write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        channelsAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SearchChannelsResponse)"
}

/*
 * Converts EpisodesResponse to and from a JSON object with a single "episodes" key, and passes the
 * list body to a Moshi list adapter built once in the constructor. Reading accepts a missing key
 * or a JSON null and leaves episodes null in both cases. Any other key is skipped.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EpisodesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodesResponse>() {
    /**
     * selectName returns 0 for "episodes" and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("episodes")
    private val episodesAdapter: JsonAdapter<List<EpisodeDetailItemResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EpisodeDetailItemResponse::class.java), emptySet(), "episodes")
    override fun fromJson(reader: JsonReader): EpisodesResponse {
        var episodes: List<EpisodeDetailItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier list, and there is no null check here, so
                // an explicit null is kept.
                0 -> episodes = episodesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EpisodesResponse(
            episodes = episodes
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpisodesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("episodes")
        episodesAdapter.toJson(writer, value_.episodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EpisodesResponse)"
}

/*
 * Converts SeriesInChannelResponse to and from a JSON object. Each name is matched against options
 * and its value is read into a nullable local. After the object closes, the required fields are
 * checked and the instance is built. A Date adapter has to be available from the Moshi instance
 * passed to the constructor. toJson writes all five fields in the order they are declared.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class SeriesInChannelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesInChannelResponse>() {

    /**
     * The position of each name here is the branch index that fromJson uses. Keep the two in the
     * same order.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "description", "latestRelease", "episodes")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Moshi has no built-in adapter for java.util.Date, so one must be registered on the Moshi
     * instance. The date's JSON format is whatever that registered adapter uses.
     */
    val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "latestRelease")

    val episodesAdapter: JsonAdapter<List<EpisodeItemResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EpisodeItemResponse::class.java),
        emptySet(),
        "episodes"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SeriesInChannelResponse)"

    /**
     * See [SeriesInChannelResponse]
     */
    override fun fromJson(reader: JsonReader): SeriesInChannelResponse {
        // Nulls mark fields not yet seen. When a key repeats, the last value wins.
        var id: kotlin.Long? = null
        var title: kotlin.String? = null
        var description: kotlin.String? = null
        var latestRelease: java.util.Date? = null
        var episodes: kotlin.collections.List<EpisodeItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The names id, title and description must be non-null when present. latestRelease and
            // episodes accept null.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // A JSON null or an absent latestRelease both end up as null, with no error.
                3 -> latestRelease = dateAdapter.fromJson(reader)
                4 -> episodes = episodesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, value included, so the rest of the object
                    // still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty for the first required field, in this order, that was never read.
        return SeriesInChannelResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            latestRelease = latestRelease,
            episodes = episodes
        )
    }

    /**
     * See [SeriesInChannelResponse]
     */
    override fun toJson(writer: JsonWriter, value: SeriesInChannelResponse?) {
        // Writing a null value throws here; nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("latestRelease")
        // The optional date and list are passed as they are, including null.
        dateAdapter.toJson(writer, value.latestRelease)
        writer.name("episodes")
        episodesAdapter.toJson(writer, value.episodes)
        writer.endObject()
    }
}

/*
 * Converts a preview-live section item to and from a JSON object using Moshi. Names are matched by
 * index against options, so the position of each name there must line up with the branches of
 * fromJson. Values go to the shared long, string and list adapters, and are kept in locals until
 * the object closes. Only then are required fields checked and the object built. toJson writes the
 * same five names in a fixed order and needs a non-null value.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SectionItemResponse_PreviewLiveSectionItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionItemResponse.PreviewLiveSectionItemResponse>() {

    /**
     * selectName returns the position of a name in this list, or -1 if it is not there. Reordering
     * the list without also reordering the branches of fromJson would put values into the wrong
     * fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "previews", "episodes")

    /**
     * Reads and writes the id.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * One string adapter serves both type and title, because both are plain non-null strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The element type is built with Types.newParameterizedType so that Moshi can find an element
     * adapter for LivePreviewItemResponse.
     */
    val previewsAdapter: JsonAdapter<List<LivePreviewItemResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LivePreviewItemResponse::class.java),
        emptySet(),
        "previews"
    )

    val episodesAdapter: JsonAdapter<List<EpisodeItemResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EpisodeItemResponse::class.java),
        emptySet(),
        "episodes"
    )

    /**
     * Yields the text GeneratedJsonAdapter(SectionItemResponse.PreviewLiveSectionItemResponse).
     * The 72 only sets the starting capacity of the builder.
     */
    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("SectionItemResponse.PreviewLiveSectionItemResponse").append(')')
    }

    /**
     * See [SectionItemResponse.PreviewLiveSectionItemResponse]
     */
    override fun fromJson(reader: JsonReader): SectionItemResponse.PreviewLiveSectionItemResponse {
        // Every field starts as null, so "never seen" can be told apart from "seen" once the loop
        // ends. If a name appears twice, the later value overwrites the earlier one.
        var id: kotlin.Long? = null
        var type: kotlin.String? = null
        var title: kotlin.String? = null
        var previews: kotlin.collections.List<LivePreviewItemResponse>? = null
        var episodes: kotlin.collections.List<EpisodeItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of 0 to 4 is a known name and -1 is an unknown one. A later position that
            // has no branch is not possible here, because options holds exactly five names.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull. This differs
                // from a missing field, which is only caught after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Lists are optional, so a JSON null and a missing key both leave the field null.
                3 -> previews = previewsAdapter.fromJson(reader)
                4 -> episodes = episodesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested arrays or objects included, must
                    // be consumed so that the reader stays aligned for the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field that never appeared throws missingProperty, which names both the
        // property and its JSON key.
        return SectionItemResponse.PreviewLiveSectionItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            previews = previews,
            episodes = episodes
        )
    }

    /**
     * See [SectionItemResponse.PreviewLiveSectionItemResponse]
     */
    override fun toJson(writer: JsonWriter, value: SectionItemResponse.PreviewLiveSectionItemResponse?) {
        // A null value is rejected instead of being written as JSON null. Callers that need nulls
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("previews")
        // A null list is passed on to the list adapter. Whether it shows up in the output is
        // decided by the writer's null-serialization setting.
        previewsAdapter.toJson(writer, value.previews)
        writer.name("episodes")
        episodesAdapter.toJson(writer, value.episodes)
        writer.endObject()
    }
}

/*
 * Converts EpisodeInPickItemResponse to and from a JSON object with Moshi. fromJson matches each
 * key against the options name table, reads its value with the adapter for that type, and throws
 * at once on an explicit null. Once the object ends, it throws for any of the nine fields whose
 * key never appeared. toJson writes all nine fields in the same fixed order as the options table.
 * The index of each name in options must equal the branch number in fromJson.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpisodeInPickItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpisodeInPickItemResponse>() {

    /**
     * The position of each name is the index that selectName returns, so "isPublic" is 5 and lands
     * in branch 5. Inserting or reordering names means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title",
        "thumbnailImageUrl",
        "seriesId",
        "seriesTitle",
        "isPublic",
        "channelId",
        "channelName",
        "channelIconImageUrl")

    /**
     * One adapter serves all three Long fields: id, seriesId and channelId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * Shared by all five String fields, not only title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPublic")

    override fun fromJson(reader: JsonReader): EpisodeInPickItemResponse {
        // Each local starts null, so after the loop null means the key never appeared. A key that
        // appears twice keeps its later value.
        var id: Long? = null
        var title: String? = null
        var thumbnailImageUrl: String? = null
        var seriesId: Long? = null
        var seriesTitle: String? = null
        var isPublic: Boolean? = null
        var channelId: Long? = null
        var channelName: String? = null
        var channelIconImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name. Unknown keys
                    // are ignored, not rejected.
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A present key with a JSON null is rejected here, while the key is being
                    // read. This is separate from the missing-key check after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    thumbnailImageUrl = stringAdapter.fromJson(reader)
                    if (thumbnailImageUrl == null) {
                        throw Util.unexpectedNull("thumbnailImageUrl",
                            "thumbnailImageUrl", reader)
                    }
                }
                3 -> {
                    seriesId = longAdapter.fromJson(reader)
                    if (seriesId == null) {
                        throw Util.unexpectedNull("seriesId", "seriesId", reader)
                    }
                }
                4 -> {
                    seriesTitle = stringAdapter.fromJson(reader)
                    if (seriesTitle == null) {
                        throw Util.unexpectedNull("seriesTitle",
                            "seriesTitle", reader)
                    }
                }
                5 -> {
                    isPublic = booleanAdapter.fromJson(reader)
                    if (isPublic == null) {
                        throw Util.unexpectedNull("isPublic", "isPublic", reader)
                    }
                }
                6 -> {
                    channelId = longAdapter.fromJson(reader)
                    if (channelId == null) {
                        throw Util.unexpectedNull("channelId", "channelId", reader)
                    }
                }
                7 -> {
                    channelName = stringAdapter.fromJson(reader)
                    if (channelName == null) {
                        throw Util.unexpectedNull("channelName", "channelName", reader)
                    }
                }
                8 -> {
                    channelIconImageUrl = stringAdapter.fromJson(reader)
                    if (channelIconImageUrl == null) {
                        throw Util.unexpectedNull("channelIconImageUrl",
                            "channelIconImageUrl", reader)
                    }
                }
            }
        }
        // Any local still null at this point means its key was absent. missingProperty throws for
        // the first such field in argument order, so an object holding only id and title fails on
        // thumbnailImageUrl.
        reader.endObject()
        return EpisodeInPickItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            thumbnailImageUrl = thumbnailImageUrl ?: throw
            Util.missingProperty("thumbnailImageUrl", "thumbnailImageUrl", reader),
            seriesId = seriesId ?: throw Util.missingProperty("seriesId", "seriesId", reader),
            seriesTitle = seriesTitle ?: throw Util.missingProperty("seriesTitle", "seriesTitle",
                reader),
            isPublic = isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            channelName = channelName ?: throw Util.missingProperty("channelName", "channelName",
                reader),
            channelIconImageUrl = channelIconImageUrl ?: throw
            Util.missingProperty("channelIconImageUrl", "channelIconImageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EpisodeInPickItemResponse?) {
        // A null value is refused here. Callers that need nulls must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every field is written, because none of the properties can be null. Key order follows
        // the options table.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnailImageUrl")
        stringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("seriesId")
        longAdapter.toJson(writer, value.seriesId)
        writer.name("seriesTitle")
        stringAdapter.toJson(writer, value.seriesTitle)
        writer.name("isPublic")
        booleanAdapter.toJson(writer, value.isPublic)
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("channelName")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channelIconImageUrl")
        stringAdapter.toJson(writer, value.channelIconImageUrl)
        writer.endObject()
    }

    /**
     * Fixed label that names the handled type, useful in logs and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "EpisodeInPickItemResponse" + ")"
    }
}

/*
 * Reads and writes EpisodeItemResponse as a JSON object through Moshi. The options table maps each
 * JSON key to an index, and fromJson switches on that index to route each value into a nullable
 * local through one of five delegate adapters. The delegate adapters are looked up once at
 * construction and shared by reading and writing. After the object closes, fromJson builds the
 * response and throws if any required key was absent. toJson emits the same seventeen keys in the
 * same order, and broadcastAt is the one property that may be null or missing.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class EpisodeItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeItemResponse>() {
    /**
     * The position of each name must match the when branches in fromJson, because selectName
     * returns that position, for example 2 for "status" and 16 for "channelBackgroundUrl".
     * Reordering the names without renumbering the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title", "status", "limitedType", "thumbnailUrl", "streamingUrl", "isNew",
        "isFree", "broadcastAt", "seriesId", "seriesTitle", "channelId", "channelName",
        "channelIconUrl", "channelLogoUrl", "channelCoverUrl", "channelBackgroundUrl")

    /**
     * One primitive long adapter serves id, seriesId and channelId, and the trailing name only
     * labels lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    /**
     * Every String property uses this adapter, from title through channelBackgroundUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Shared by status and limitedType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "status")

    /**
     * Shared by isNew and isFree.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isNew")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered or this lookup fails at construction.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "broadcastAt")

    override fun toString(): String = "GeneratedJsonAdapter(EpisodeItemResponse)"

    /**
     * Keys may arrive in any order. A repeated key keeps its last value, because each branch
     * simply reassigns the local.
     */
    override fun fromJson(reader: JsonReader): EpisodeItemResponse {
        // A local that is still null after the loop means its key never appeared, which the
        // constructor call below turns into a missingProperty error.
        var id: Long? = null
        var title: String? = null
        var status: Int? = null
        var limitedType: Int? = null
        var thumbnailUrl: String? = null
        var streamingUrl: String? = null
        var isNew: Boolean? = null
        var isFree: Boolean? = null
        var broadcastAt: Date? = null
        var seriesId: Long? = null
        var seriesTitle: String? = null
        var channelId: Long? = null
        var channelName: String? = null
        var channelIconUrl: String? = null
        var channelLogoUrl: String? = null
        var channelCoverUrl: String? = null
        var channelBackgroundUrl: String? = null
        // The next token must be the start of an object; otherwise the reader throws before any
        // field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // The result is an index into options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull. An
                // absent key fails later with missingProperty, so the two errors tell null apart
                // from missing.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> limitedType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limitedType", "limitedType", reader)
                4 -> thumbnailUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                5 -> streamingUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("streamingUrl", "streamingUrl", reader)
                6 -> isNew = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                7 -> isFree = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFree", "isFree", reader)
                // No null check, so a JSON null and an absent "broadcastAt" both leave the field
                // null.
                8 ->

                    broadcastAt = dateAdapter.fromJson(reader)
                9 -> seriesId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("seriesId", "seriesId", reader)
                10 -> seriesTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("seriesTitle", "seriesTitle", reader)
                11 ->

                    channelId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                12 ->

                    channelName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelName", "channelName", reader)
                13 ->

                    channelIconUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelIconUrl", "channelIconUrl", reader)
                14 ->

                    channelLogoUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelLogoUrl", "channelLogoUrl", reader)
                15 ->

                    channelCoverUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelCoverUrl", "channelCoverUrl", reader)
                16 ->

                    channelBackgroundUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelBackgroundUrl", "channelBackgroundUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves an enclosing parser positioned after this
        // object before the result is built.
        reader.endObject()
        // Missing required keys are checked in argument order, so an object lacking both "title"
        // and "seriesId" reports only "title".
        return EpisodeItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            limitedType = limitedType ?: throw Util.missingProperty("limitedType", "limitedType", reader),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
            streamingUrl = streamingUrl ?: throw Util.missingProperty("streamingUrl", "streamingUrl", reader),
            isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
            isFree = isFree ?: throw Util.missingProperty("isFree", "isFree", reader),
            broadcastAt = broadcastAt,
            seriesId = seriesId ?: throw Util.missingProperty("seriesId", "seriesId", reader),
            seriesTitle = seriesTitle ?: throw Util.missingProperty("seriesTitle", "seriesTitle", reader),
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            channelName = channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
            channelIconUrl = channelIconUrl ?: throw Util.missingProperty("channelIconUrl", "channelIconUrl", reader),
            channelLogoUrl = channelLogoUrl ?: throw Util.missingProperty("channelLogoUrl", "channelLogoUrl", reader),
            channelCoverUrl = channelCoverUrl ?: throw Util.missingProperty("channelCoverUrl", "channelCoverUrl", reader),
            channelBackgroundUrl = channelBackgroundUrl ?: throw Util.missingProperty("channelBackgroundUrl", "channelBackgroundUrl", reader)
        )
    }

    /**
     * A null value is rejected. Wrapping this adapter with nullSafe lets null be written as a JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value: EpisodeItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All properties are written on every call, using the same key spelling that options
        // reads, so output from toJson parses back through fromJson.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("limitedType")
        intAdapter.toJson(writer, value.limitedType)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("streamingUrl")
        stringAdapter.toJson(writer, value.streamingUrl)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value.isNew)
        writer.name("isFree")
        booleanAdapter.toJson(writer, value.isFree)
        writer.name("broadcastAt")
        // broadcastAt is handed over even when null, and the Date adapter decides what is written
        // for it.
        dateAdapter.toJson(writer, value.broadcastAt)
        writer.name("seriesId")
        longAdapter.toJson(writer, value.seriesId)
        writer.name("seriesTitle")
        stringAdapter.toJson(writer, value.seriesTitle)
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("channelName")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channelIconUrl")
        stringAdapter.toJson(writer, value.channelIconUrl)
        writer.name("channelLogoUrl")
        stringAdapter.toJson(writer, value.channelLogoUrl)
        writer.name("channelCoverUrl")
        stringAdapter.toJson(writer, value.channelCoverUrl)
        writer.name("channelBackgroundUrl")
        stringAdapter.toJson(writer, value.channelBackgroundUrl)
        writer.endObject()
    }
}

/*
 * Converts EpisodeDetailItemResponse to and from JSON using Moshi's streaming reader and writer.
 * Four value adapters, one per primitive kind, are looked up from the Moshi instance during
 * construction. fromJson matches each object name against a fixed options table and stores the
 * value in a nullable local. It builds the data class only after endObject, so a JSON null fails
 * at its name, while a missing key fails once the object is closed. toJson writes all eighteen
 * properties in the same order as the table, and the fields are set once and never changed
 * afterwards.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the four value adapters below; it is not kept as a
 * field.
 */
class EpisodeDetailItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpisodeDetailItemResponse>() {
    /**
     * selectName returns a name's position in this table, and the when branches 0 to 17 depend on
     * that exact order; for example, "status" sits at index 2 and is handled by branch 2.
     * Reordering or inserting a name without renumbering the branches would assign values to the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "status", "limitedType", "thumbnailUrl", "streamingUrl", "isNew", "isFree", "pickable",
        "seriesId", "seriesTitle", "channelId", "channelName", "channelIconUrl", "channelLogoUrl", "channelHeaderUrl",
        "channelIsInMyList", "channelMyListEnabled"
    )
    /**
     * One adapter per value type is shared by every property of that type; for example, id,
     * seriesId and channelId all read and write through longAdapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isNew")

    /**
     * The reader must be positioned at the start of an object, otherwise beginObject throws before
     * any property is read.
     */
    override fun fromJson(reader: JsonReader): EpisodeDetailItemResponse {
        reader.beginObject()
        // Every local starts as null so that null after the loop means the key never appeared; a
        // JSON null value never lands here because each branch throws on it.
        var id: Long? = null
        var title: String? = null
        var status: Int? = null
        var limitedType: Int? = null
        var thumbnailUrl: String? = null
        var streamingUrl: String? = null
        var isNew: Boolean? = null
        var isFree: Boolean? = null
        var pickable: Boolean? = null
        var seriesId: Long? = null
        var seriesTitle: String? = null
        var channelId: Long? = null
        var channelName: String? = null
        var channelIconUrl: String? = null
        var channelLogoUrl: String? = null
        var channelHeaderUrl: String? = null
        var channelIsInMyList: Boolean? = null
        var channelMyListEnabled: Boolean? = null

        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so if
        // "title" appears twice the later value is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    // When selectName finds no match the reader is still on the name, so the name
                    // must be skipped before its value, whatever type or nesting that value has.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch hands the value to the typed adapter and turns a JSON null into an
                // error that names the property; for example, {"id": null} fails here instead of
                // at construction.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> limitedType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitedType", "limitedType", reader)
                4 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "thumbnailUrl", "thumbnailUrl", reader
                )
                5 -> streamingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "streamingUrl", "streamingUrl", reader
                )
                6 -> isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                7 -> isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "isFree", reader)
                8 -> pickable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickable", "pickable", reader)
                9 -> seriesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seriesId", "seriesId", reader)
                10 -> seriesTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "seriesTitle", "seriesTitle", reader
                )
                11 -> channelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelId", "channelId", reader
                )
                12 -> channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelName", "channelName", reader
                )
                13 -> channelIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelIconUrl", "channelIconUrl", reader
                )
                14 -> channelLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelLogoUrl", "channelLogoUrl", reader
                )
                15 -> channelHeaderUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelHeaderUrl", "channelHeaderUrl", reader
                )
                16 -> channelIsInMyList = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelIsInMyList", "channelIsInMyList", reader
                )
                17 -> channelMyListEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelMyListEnabled", "channelMyListEnabled", reader
                )
                else -> Unit
            }
        }
        // The closing brace is consumed before the required-property checks, so the reader has
        // already moved past the object even when a check below throws.
        reader.endObject()
        // Every constructor argument is non-null, so any of the eighteen keys absent from the
        // input throws missingProperty. The first absent key in argument order is the one
        // reported; an object lacking both isNew and seriesId reports isNew.
        return EpisodeDetailItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            limitedType = limitedType ?: throw Util.missingProperty(
                "limitedType", "limitedType", reader
            ),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty(
                "thumbnailUrl", "thumbnailUrl", reader
            ),
            streamingUrl = streamingUrl ?: throw Util.missingProperty(
                "streamingUrl", "streamingUrl", reader
            ),
            isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
            isFree = isFree ?: throw Util.missingProperty("isFree", "isFree", reader),
            pickable = pickable ?: throw Util.missingProperty("pickable", "pickable", reader),
            seriesId = seriesId ?: throw Util.missingProperty("seriesId", "seriesId", reader),
            seriesTitle = seriesTitle ?: throw Util.missingProperty("seriesTitle", "seriesTitle", reader),
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            channelName = channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
            channelIconUrl = channelIconUrl ?: throw Util.missingProperty("channelIconUrl", "channelIconUrl", reader),
            channelLogoUrl = channelLogoUrl ?: throw Util.missingProperty("channelLogoUrl", "channelLogoUrl", reader),
            channelHeaderUrl = channelHeaderUrl ?: throw Util.missingProperty("channelHeaderUrl", "channelHeaderUrl", reader),
            channelIsInMyList = channelIsInMyList ?: throw Util.missingProperty("channelIsInMyList", "channelIsInMyList", reader),
            channelMyListEnabled = channelMyListEnabled ?: throw Util.missingProperty("channelMyListEnabled", "channelMyListEnabled", reader),
        )
    }

    /**
     * A null value is rejected before beginObject, so nothing is written to the writer in that
     * case.
     */
    override fun toJson(writer: JsonWriter, value: EpisodeDetailItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, so output read back by
        // fromJson reaches branches 0 to 17 in sequence. All eighteen names are always written,
        // which means the result passes every missingProperty check when read back.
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
        writer.name("pickable")
        booleanAdapter.toJson(writer, value.pickable)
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
        writer.name("channelHeaderUrl")
        stringAdapter.toJson(writer, value.channelHeaderUrl)
        writer.name("channelIsInMyList")
        booleanAdapter.toJson(writer, value.channelIsInMyList)
        writer.name("channelMyListEnabled")
        booleanAdapter.toJson(writer, value.channelMyListEnabled)
        writer.endObject()
    }

    /**
     * This text only labels the adapter when it is printed; it plays no part in reading or
     * writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(EpisodeDetailItemResponse)"
}

/*
 * Converts LivePreviewItemResponse to and from JSON objects with Moshi. The constructor fetches
 * one delegate adapter per value type from the given Moshi instance, and both fromJson and toJson
 * use them. Reading matches each key against the options table, hands the value to the matching
 * delegate and keeps it in a local. It then builds the object once the closing brace is consumed.
 * Writing emits all eleven keys in a fixed order through the same delegates; unknown keys are
 * skipped on read, and every property is required and non-null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import java.util.Objects

class LivePreviewItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivePreviewItemResponse>() {

    /**
     * Key names in the order selectName reports them: each name's position here is the number its
     * branch matches in fromJson, so adding, removing or reordering a name means renumbering those
     * branches.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "startLiveAt",
        "endLiveAt",
        "status",
        "isFree",
        "previewUrls",
        "previewImageUrl",
        "channelCoverImageUrl",
        "channelBackgroundImageUrl",
        "liveInfoId"
    )

    /**
     * One delegate serves both id and liveInfoId, even though the lookup names only id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Serves name and all three image URL fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Serves both startLiveAt and endLiveAt; it is resolved once here, so the Moshi instance must
     * already be able to supply a Date adapter when this class is built.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startLiveAt")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFree")
    /**
     * Lists need a parameterized type, List of StreamingUrlItemResponse, so each element is read
     * and written by that element type's adapter.
     */
    private val listAdapter = moshi.adapter<List<StreamingUrlItemResponse>>(
        Types.newParameterizedType(
            List::class.java,
            StreamingUrlItemResponse::class.java
        ),
        emptySet(),
        "previewUrls"
    )

    /**
     * Every field starts as null, so after the loop a null local means its key never appeared in
     * the object.
     */
    override fun fromJson(reader: JsonReader): LivePreviewItemResponse {
        var id: Long? = null
        var name: String? = null
        var startLiveAt: Date? = null
        var endLiveAt: Date? = null
        var status: Int? = null
        var isFree: Boolean? = null
        var previewUrls: List<StreamingUrlItemResponse>? = null
        var previewImageUrl: String? = null
        var channelCoverImageUrl: String? = null
        var channelBackgroundImageUrl: String? = null
        var liveInfoId: Long? = null

        // The reader must sit at an object start; hasNext turns false at its closing brace.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when it matches none; an
            // unmatched name is left unconsumed, which is why skipName runs before skipValue
            // discards the value, including any nested object or array.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails at once with unexpectedNull; a repeated
                // key simply overwrites the earlier value, so the last occurrence wins.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> startLiveAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startLiveAt",
                    "startLiveAt",
                    reader
                )
                3 -> endLiveAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endLiveAt",
                    "endLiveAt",
                    reader
                )
                4 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                5 -> isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFree",
                    "isFree",
                    reader
                )
                // An empty list is accepted; only a null list is rejected here.
                6 -> previewUrls = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "previewUrls",
                    "previewUrls",
                    reader
                )
                7 -> previewImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "previewImageUrl",
                    "previewImageUrl",
                    reader
                )
                8 -> channelCoverImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelCoverImageUrl",
                    "channelCoverImageUrl",
                    reader
                )
                9 -> channelBackgroundImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelBackgroundImageUrl",
                    "channelBackgroundImageUrl",
                    reader
                )
                10 -> liveInfoId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "liveInfoId",
                    "liveInfoId",
                    reader
                )
            }
        }
        // The closing brace is consumed before validation, so missing-key errors are raised with
        // the reader already past the object.
        reader.endObject()
        // Any key that never appeared leaves its local null and throws missingProperty; named
        // arguments are evaluated in written order, so with both id and name absent the error
        // names id.
        return LivePreviewItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            startLiveAt = startLiveAt ?: throw Util.missingProperty("startLiveAt", "startLiveAt", reader),
            endLiveAt = endLiveAt ?: throw Util.missingProperty("endLiveAt", "endLiveAt", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            isFree = isFree ?: throw Util.missingProperty("isFree", "isFree", reader),
            previewUrls = previewUrls ?: throw Util.missingProperty(
                "previewUrls",
                "previewUrls",
                reader
            ),
            previewImageUrl = previewImageUrl ?: throw Util.missingProperty(
                "previewImageUrl",
                "previewImageUrl",
                reader
            ),
            channelCoverImageUrl = channelCoverImageUrl ?: throw Util.missingProperty(
                "channelCoverImageUrl",
                "channelCoverImageUrl",
                reader
            ),
            channelBackgroundImageUrl = channelBackgroundImageUrl
                ?: throw Util.missingProperty(
                    "channelBackgroundImageUrl", "channelBackgroundImageUrl",
                    reader
                ),
            liveInfoId = liveInfoId ?: throw Util.missingProperty("liveInfoId", "liveInfoId", reader)
        )
    }

    /**
     * A null value is rejected with a NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LivePreviewItemResponse?) {
        val value: LivePreviewItemResponse = Objects.requireNonNull<LivePreviewItemResponse>(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are written in the same order as options, each name followed at once by its value
        // through the delegate chosen in the constructor.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("startLiveAt")
        dateAdapter.toJson(writer, value.startLiveAt)
        writer.name("endLiveAt")
        dateAdapter.toJson(writer, value.endLiveAt)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("isFree")
        booleanAdapter.toJson(writer, value.isFree)
        writer.name("previewUrls")
        listAdapter.toJson(writer, value.previewUrls)
        writer.name("previewImageUrl")
        stringAdapter.toJson(writer, value.previewImageUrl)
        writer.name("channelCoverImageUrl")
        stringAdapter.toJson(writer, value.channelCoverImageUrl)
        writer.name("channelBackgroundImageUrl")
        stringAdapter.toJson(writer, value.channelBackgroundImageUrl)
        writer.name("liveInfoId")
        longAdapter.toJson(writer, value.liveInfoId)
        writer.endObject()
    }

    /**
     * Gives a fixed label naming the target type, seen when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(LivePreviewItemResponse)"
}

/*
 * Reads and writes the nine fields of LiveItemResponse as one JSON object, and every field is
 * required and non-null. fromJson keeps each field in a nullable local while it reads names in any
 * order, matching each name to its index in options. It builds the object only after the object
 * closes. toJson always writes the nine names in one fixed order. Five Moshi adapters handle the
 * values, and fields of the same type share one, so how dates are written depends on the Date
 * adapter the supplied Moshi provides.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LiveItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveItemResponse>() {
    /**
     * The position of each name fixes the index from 0 to 8 that the when in fromJson matches.
     * Reordering this list without changing the branches would read values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "startLiveAt",
        "endLiveAt",
        "standbyImageUrl",
        "liveEndImageUrl",
        "status",
        "pickable",
        "isFree"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * This one adapter serves name, standbyImageUrl and liveEndImageUrl. Likewise dateAdapter
     * serves both times, and booleanAdapter serves pickable and isFree.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Moshi's built-in adapters do not cover Date, so the Moshi passed in must have one
     * registered. Otherwise this lookup fails when the adapter is constructed.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "startLiveAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "pickable")

    override fun fromJson(reader: JsonReader): LiveItemResponse {
        // Every local starts null, so after the loop null means "never seen". A JSON null is told
        // apart from this case because it throws as soon as it is read.
        var id: Long? = null
        var name: String? = null
        var startLiveAt: Date? = null
        var endLiveAt: Date? = null
        var standbyImageUrl: String? = null
        var liveEndImageUrl: String? = null
        var status: Int? = null
        var pickable: Boolean? = null
        var isFree: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "id" overwrites the earlier value. An explicit null throws
                // unexpectedNull naming the field and the reader's path.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // For example, "startLiveAt": null fails here, before any of the other fields are
                // checked.
                2 -> startLiveAt = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "startLiveAt",
                        "startLiveAt",
                        reader
                    )
                3 -> endLiveAt = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "endLiveAt",
                        "endLiveAt",
                        reader
                    )
                4 -> standbyImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "standbyImageUrl",
                        "standbyImageUrl",
                        reader
                    )
                5 -> liveEndImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "liveEndImageUrl",
                        "liveEndImageUrl",
                        reader
                    )
                // The value must fit in an Int. intAdapter rejects a fraction such as 2.5 or a
                // number outside the Int range.
                6 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                7 -> pickable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pickable", "pickable", reader)
                8 -> isFree = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFree", "isFree", reader)
                -1 -> {
                    // Unknown names, such as an added server field, are skipped together with
                    // their values, so newer payloads still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in parameter order. For an object containing only "name", the
        // error reports id, the first one absent.
        return LiveItemResponse(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            startLiveAt = startLiveAt
                ?: throw Util.missingProperty("startLiveAt", "startLiveAt", reader),
            endLiveAt = endLiveAt
                ?: throw Util.missingProperty("endLiveAt", "endLiveAt", reader),
            standbyImageUrl = standbyImageUrl
                ?: throw Util.missingProperty(
                    "standbyImageUrl",
                    "standbyImageUrl",
                    reader
                ),
            liveEndImageUrl = liveEndImageUrl
                ?: throw Util.missingProperty(
                    "liveEndImageUrl",
                    "liveEndImageUrl",
                    reader
                ),
            status = status
                ?: throw Util.missingProperty("status", "status", reader),
            pickable = pickable
                ?: throw Util.missingProperty("pickable", "pickable", reader),
            isFree = isFree
                ?: throw Util.missingProperty("isFree", "isFree", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveItemResponse?) {
        if (value == null) {
            // Callers that may pass null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order follows this sequence, not the order in which the fields were read.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("startLiveAt")
        dateAdapter.toJson(writer, value.startLiveAt)
        writer.name("endLiveAt")
        dateAdapter.toJson(writer, value.endLiveAt)
        writer.name("standbyImageUrl")
        stringAdapter.toJson(writer, value.standbyImageUrl)
        writer.name("liveEndImageUrl")
        stringAdapter.toJson(writer, value.liveEndImageUrl)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("pickable")
        booleanAdapter.toJson(writer, value.pickable)
        writer.name("isFree")
        booleanAdapter.toJson(writer, value.isFree)
        writer.endObject()
    }

    /**
     * The 41 only sizes the builder's starting capacity. The result is the label
     * "GeneratedJsonAdapter(LiveItemResponse)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LiveItemResponse")
        append(')')
    }
}

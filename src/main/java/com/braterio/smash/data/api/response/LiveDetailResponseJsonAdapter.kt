/*
 * Converts a LiveDetailResponse to and from a JSON object using Moshi. fromJson reads keys in any
 * order, matches each name against the options table by index, and stores the value in a nullable
 * local, where null means "not seen yet". Once the object ends, it builds the response and throws
 * if any required field was absent. The delegate adapters are looked up once, when the class is
 * constructed, and each one is shared by every field of its type. toJson writes all 25 fields back
 * in the same order as the options table.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Needs a Moshi instance that can supply adapters for Long, String, Date, Int, Boolean and
 * List<StreamingUrlItemResponse>. Building it resolves all of them up front, so a missing adapter
 * fails here rather than during parsing.
 */
class LiveDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveDetailResponse>() {

    /**
     * The position of each name is the branch number in fromJson's when, so "id" is 0 and
     * "liveRoom" is 24. Adding, removing or reordering a name means renumbering those branches to
     * match. selectName returns -1 for any key not listed here.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "startLiveAt",
        "endLiveAt",
        "status",
        "standbyImageUrl",
        "liveEndImageUrl",
        "pickable",
        "isFree",
        "liveInfoId",
        "liveInfoName",
        "liveInfoDescription",
        "liveInfoCoverImageUrl",
        "liveInfoCoverStartScheduledAt",
        "liveInfoCoverEndScheduledAt",
        "liveInfoGvEnabled",
        "channelId",
        "channelName",
        "channelIconImageUrl",
        "channelLogoImageUrl",
        "channelIsInMyList",
        "channelMyListEnabled",
        "streamingUrls",
        "socketUrl",
        "liveRoom"
    )

    /**
     * Shared by id, liveInfoId and channelId. The third argument only names a field for Moshi's
     * error message if it cannot supply an adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    /**
     * Shared by the eleven String fields, from name through liveRoom.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.javaObjectType, emptySet(), "name")
    /**
     * Shared by the four Date fields. The Moshi instance must be able to supply a Date adapter, or
     * constructing this class fails.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.javaObjectType, emptySet(), "startLiveAt")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")
    /**
     * Shared by the five Boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pickable")
    /**
     * Built from the parameterized type so that Moshi resolves an element adapter for
     * StreamingUrlItemResponse.
     */
    private val streamingUrlsAdapter: JsonAdapter<List<StreamingUrlItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, StreamingUrlItemResponse::class.java), emptySet(), "streamingUrls")

    /**
     * The reader must be positioned at the start of a JSON object. If a key appears twice, the
     * later value overwrites the earlier one, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): LiveDetailResponse {
        var id: Long? = null
        var name: String? = null
        var startLiveAt: Date? = null
        var endLiveAt: Date? = null
        var status: Int? = null
        var standbyImageUrl: String? = null
        var liveEndImageUrl: String? = null
        var pickable: Boolean? = null
        var isFree: Boolean? = null
        var liveInfoId: Long? = null
        var liveInfoName: String? = null
        var liveInfoDescription: String? = null
        var liveInfoCoverImageUrl: String? = null
        var liveInfoCoverStartScheduledAt: Date? = null
        var liveInfoCoverEndScheduledAt: Date? = null
        var liveInfoGvEnabled: Boolean? = null
        var channelId: Long? = null
        var channelName: String? = null
        var channelIconImageUrl: String? = null
        var channelLogoImageUrl: String? = null
        var channelIsInMyList: Boolean? = null
        var channelMyListEnabled: Boolean? = null
        var streamingUrls: List<StreamingUrlItemResponse>? = null
        var socketUrl: String? = null
        var liveRoom: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the options table and returns its index, so
            // each branch reads exactly one value with the adapter for that field's type.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws immediately through
                // unexpectedNull. A key that is missing altogether is caught later, in the
                // constructor call, through missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> startLiveAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startLiveAt", "startLiveAt", reader)
                3 -> endLiveAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endLiveAt", "endLiveAt", reader)
                4 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                5 -> standbyImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standbyImageUrl", "standbyImageUrl", reader)
                6 -> liveEndImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveEndImageUrl", "liveEndImageUrl", reader)
                7 -> pickable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickable", "pickable", reader)
                8 -> isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "isFree", reader)
                9 -> liveInfoId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveInfoId", "liveInfoId", reader)
                10 -> liveInfoName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveInfoName", "liveInfoName", reader)
                11 -> liveInfoDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveInfoDescription", "liveInfoDescription", reader)
                12 -> liveInfoCoverImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveInfoCoverImageUrl", "liveInfoCoverImageUrl", reader)
                13 -> liveInfoCoverStartScheduledAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveInfoCoverStartScheduledAt", "liveInfoCoverStartScheduledAt", reader)
                14 -> liveInfoCoverEndScheduledAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveInfoCoverEndScheduledAt", "liveInfoCoverEndScheduledAt", reader)
                15 -> liveInfoGvEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveInfoGvEnabled", "liveInfoGvEnabled", reader)
                16 -> channelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                17 -> channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName", "channelName", reader)
                18 -> channelIconImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelIconImageUrl", "channelIconImageUrl", reader)
                19 -> channelLogoImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelLogoImageUrl", "channelLogoImageUrl", reader)
                20 -> channelIsInMyList = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelIsInMyList", "channelIsInMyList", reader)
                21 -> channelMyListEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelMyListEnabled", "channelMyListEnabled", reader)
                // Unlike every other branch, this one has no null check. "streamingUrls": null and
                // an absent key both leave the local null, and that null is passed straight into
                // the response.
                22 -> streamingUrls = streamingUrlsAdapter.fromJson(reader)
                23 -> socketUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("socketUrl", "socketUrl", reader)
                24 -> liveRoom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveRoom", "liveRoom", reader)
                -1 -> {
                    // Both calls are needed. When selectName returns -1 it has not consumed the
                    // name, so skipName consumes it and skipValue discards the value, including
                    // any nested object or array. Without them the loop would stall on the unknown
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whoever called
        // it.
        reader.endObject()

        // Arguments are evaluated in the listed order, so the first missing field in that order is
        // the one reported. For example, {"id":1} passes the id check and then throws
        // missingProperty for "name". Every field except streamingUrls must have been seen with a
        // non-null value.
        return LiveDetailResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            startLiveAt = startLiveAt ?: throw Util.missingProperty("startLiveAt", "startLiveAt", reader),
            endLiveAt = endLiveAt ?: throw Util.missingProperty("endLiveAt", "endLiveAt", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            standbyImageUrl = standbyImageUrl ?: throw Util.missingProperty("standbyImageUrl", "standbyImageUrl", reader),
            liveEndImageUrl = liveEndImageUrl ?: throw Util.missingProperty("liveEndImageUrl", "liveEndImageUrl", reader),
            pickable = pickable ?: throw Util.missingProperty("pickable", "pickable", reader),
            isFree = isFree ?: throw Util.missingProperty("isFree", "isFree", reader),
            liveInfoId = liveInfoId ?: throw Util.missingProperty("liveInfoId", "liveInfoId", reader),
            liveInfoName = liveInfoName ?: throw Util.missingProperty("liveInfoName", "liveInfoName", reader),
            liveInfoDescription = liveInfoDescription ?: throw Util.missingProperty("liveInfoDescription", "liveInfoDescription", reader),
            liveInfoCoverImageUrl = liveInfoCoverImageUrl ?: throw Util.missingProperty("liveInfoCoverImageUrl", "liveInfoCoverImageUrl", reader),
            liveInfoCoverStartScheduledAt = liveInfoCoverStartScheduledAt ?: throw Util.missingProperty("liveInfoCoverStartScheduledAt", "liveInfoCoverStartScheduledAt", reader),
            liveInfoCoverEndScheduledAt = liveInfoCoverEndScheduledAt ?: throw Util.missingProperty("liveInfoCoverEndScheduledAt", "liveInfoCoverEndScheduledAt", reader),
            liveInfoGvEnabled = liveInfoGvEnabled ?: throw Util.missingProperty("liveInfoGvEnabled", "liveInfoGvEnabled", reader),
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            channelName = channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
            channelIconImageUrl = channelIconImageUrl ?: throw Util.missingProperty("channelIconImageUrl", "channelIconImageUrl", reader),
            channelLogoImageUrl = channelLogoImageUrl ?: throw Util.missingProperty("channelLogoImageUrl", "channelLogoImageUrl", reader),
            channelIsInMyList = channelIsInMyList ?: throw Util.missingProperty("channelIsInMyList", "channelIsInMyList", reader),
            channelMyListEnabled = channelMyListEnabled ?: throw Util.missingProperty("channelMyListEnabled", "channelMyListEnabled", reader),
            streamingUrls = streamingUrls,
            socketUrl = socketUrl ?: throw Util.missingProperty("socketUrl", "socketUrl", reader),
            liveRoom = liveRoom ?: throw Util.missingProperty("liveRoom", "liveRoom", reader)
        )
    }

    /**
     * Writes every field on every call, in options-table order. There is no skipping of default
     * values, so the output always holds all 25 keys.
     */
    override fun toJson(writer: JsonWriter, value: LiveDetailResponse?) {
        // A null top-level value is rejected. Callers that need to write null must wrap this
        // adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call below must be followed by exactly one value write before the next name,
        // or JsonWriter will reject the sequence.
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
        writer.name("standbyImageUrl")
        stringAdapter.toJson(writer, value.standbyImageUrl)
        writer.name("liveEndImageUrl")
        stringAdapter.toJson(writer, value.liveEndImageUrl)
        writer.name("pickable")
        booleanAdapter.toJson(writer, value.pickable)
        writer.name("isFree")
        booleanAdapter.toJson(writer, value.isFree)
        writer.name("liveInfoId")
        longAdapter.toJson(writer, value.liveInfoId)
        writer.name("liveInfoName")
        stringAdapter.toJson(writer, value.liveInfoName)
        writer.name("liveInfoDescription")
        stringAdapter.toJson(writer, value.liveInfoDescription)
        writer.name("liveInfoCoverImageUrl")
        stringAdapter.toJson(writer, value.liveInfoCoverImageUrl)
        writer.name("liveInfoCoverStartScheduledAt")
        dateAdapter.toJson(writer, value.liveInfoCoverStartScheduledAt)
        writer.name("liveInfoCoverEndScheduledAt")
        dateAdapter.toJson(writer, value.liveInfoCoverEndScheduledAt)
        writer.name("liveInfoGvEnabled")
        booleanAdapter.toJson(writer, value.liveInfoGvEnabled)
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("channelName")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channelIconImageUrl")
        stringAdapter.toJson(writer, value.channelIconImageUrl)
        writer.name("channelLogoImageUrl")
        stringAdapter.toJson(writer, value.channelLogoImageUrl)
        writer.name("channelIsInMyList")
        booleanAdapter.toJson(writer, value.channelIsInMyList)
        writer.name("channelMyListEnabled")
        booleanAdapter.toJson(writer, value.channelMyListEnabled)
        writer.name("streamingUrls")
        // This is the only value that can be null here, because streamingUrls is the only field
        // fromJson leaves nullable. What gets written for null is up to streamingUrlsAdapter.
        streamingUrlsAdapter.toJson(writer, value.streamingUrls)
        writer.name("socketUrl")
        stringAdapter.toJson(writer, value.socketUrl)
        writer.name("liveRoom")
        stringAdapter.toJson(writer, value.liveRoom)
        // Closes the object opened by beginObject, leaving the writer ready for the caller's next
        // value.
        writer.endObject()
    }

    /**
     * Returns the label that appears when this adapter is printed, such as in debugging or in
     * Moshi error messages. The capacity of 40 matches the output exactly: 21 characters for
     * "GeneratedJsonAdapter(", 18 for "LiveDetailResponse" and 1 for ')', so the builder never has
     * to grow.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("LiveDetailResponse")
        append(')')
    }
}

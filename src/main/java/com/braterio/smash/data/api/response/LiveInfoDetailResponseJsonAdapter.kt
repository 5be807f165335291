/*
 * Converts between JSON objects and LiveInfoDetailResponse values with Moshi, for 17 fixed keys
 * that mix scalar fields, two dates, channel details and a list of LiveItemResponse entries.
 * Reading walks the object once and hands each known key to a per-type delegate adapter. The
 * delegates are fetched from the Moshi instance at construction. Results are held in local
 * nullable slots, and the response is built only after the closing brace, so every key must be
 * present and non-null. Writing emits the same 17 keys in a fixed order through the same
 * delegates.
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
 * Delegates are looked up in the property initializers, so they are resolved once when this
 * adapter is constructed and reused for every read and write.
 */
class LiveInfoDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveInfoDetailResponse>() {

    /**
     * The index of each name here is the number selectName returns, and the when branches in
     * fromJson are keyed on it; for example "status" is index 3. Reordering, inserting or removing
     * a name therefore means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "name", "description", "status", "startScheduledAt", "endScheduledAt",
            "shareText", "gvEnabled", "channelId", "channelName", "channelDescription",
            "channelIconImageUrl", "channelHeaderImageUrl", "channelBroadcastCycle",
            "channelIsInMyList", "channelMyListEnabled", "lives"
    )

    /**
     * One delegate serves both id and channelId. The trailing name is only a label for the lookup,
     * so sharing the delegate across fields does not change how values are read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by all eight String fields, from name through channelBroadcastCycle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * Both scheduled times go through the Date adapter available from the Moshi instance, so that
     * adapter decides which date text is accepted and written.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startScheduledAt")

    /**
     * Shared by gvEnabled, channelIsInMyList and channelMyListEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "gvEnabled")

    /**
     * The parameterized List<LiveItemResponse> type lets Moshi's collection support read the lives
     * array, delegating each element to the LiveItemResponse adapter.
     */
    private val listOfLiveItemResponseAdapter: JsonAdapter<List<LiveItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, LiveItemResponse::class.java), emptySet(), "lives")

    /**
     * Expects the reader to be positioned at a JSON object and consumes exactly that object,
     * including its closing brace. Any null or absent field ends in a JsonDataException instead of
     * a partial result.
     */
    override fun fromJson(reader: JsonReader): LiveInfoDetailResponse {
        reader.beginObject()
        // Every slot starts null, so after the loop a null means the key never appeared. A JSON
        // null is rejected earlier, inside the loop, which keeps the two failures distinct.
        var id1: Long? = null
        var name: String? = null
        var description: String? = null
        var status: Int? = null
        var startScheduledAt: Date? = null
        var endScheduledAt: Date? = null
        var shareText: String? = null
        var gvEnabled: Boolean? = null
        var channelId: Long? = null
        var channelName: String? = null
        var channelDescription: String? = null
        var channelIconImageUrl: String? = null
        var channelHeaderImageUrl: String? = null
        var channelBroadcastCycle: String? = null
        var channelIsInMyList: Boolean? = null
        var channelMyListEnabled: Boolean? = null
        var lives: List<LiveItemResponse>? = null
        while (reader.hasNext()) {
            // selectName compares the next name against options and returns its index, or -1 for
            // any key not listed. A repeated key simply overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                // Example: {"id":null} makes the delegate return null and fails at once with an
                // unexpected-null error naming id, rather than waiting for the missing-property
                // check.
                0 -> id1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> startScheduledAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startScheduledAt", "startScheduledAt", reader)
                5 -> endScheduledAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endScheduledAt", "endScheduledAt", reader)
                6 -> shareText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareText", "shareText", reader)
                7 -> gvEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gvEnabled", "gvEnabled", reader)
                8 -> channelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                9 -> channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName", "channelName", reader)
                10 -> channelDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelDescription", "channelDescription", reader)
                11 -> channelIconImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelIconImageUrl", "channelIconImageUrl", reader)
                12 -> channelHeaderImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelHeaderImageUrl", "channelHeaderImageUrl", reader)
                13 -> channelBroadcastCycle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelBroadcastCycle", "channelBroadcastCycle", reader)
                14 -> channelIsInMyList = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelIsInMyList", "channelIsInMyList", reader)
                15 -> channelMyListEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelMyListEnabled", "channelMyListEnabled", reader)
                16 -> lives = listOfLiveItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lives", "lives", reader)

                -1 -> {
                    // On -1 the name has not been consumed yet, so skipName must run before
                    // skipValue. Together they pass over an unknown key and its whole value, e.g.
                    // {"extra":[1,2]}, without breaking parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validating, which leaves the reader just past this
        // object so an enclosing array or object can continue.
        reader.endObject()
        // Any key absent from the input fails here with a missing-property error. The checks run
        // in argument order, so with only {"id":5} the first one to fail is name.
        return LiveInfoDetailResponse(
                id = id1 ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                startScheduledAt = startScheduledAt ?: throw Util.missingProperty("startScheduledAt", "startScheduledAt", reader),
                endScheduledAt = endScheduledAt ?: throw Util.missingProperty("endScheduledAt", "endScheduledAt", reader),
                shareText = shareText ?: throw Util.missingProperty("shareText", "shareText", reader),
                gvEnabled = gvEnabled ?: throw Util.missingProperty("gvEnabled", "gvEnabled", reader),
                channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
                channelName = channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
                channelDescription = channelDescription ?: throw Util.missingProperty("channelDescription", "channelDescription", reader),
                channelIconImageUrl = channelIconImageUrl ?: throw Util.missingProperty("channelIconImageUrl", "channelIconImageUrl", reader),
                channelHeaderImageUrl = channelHeaderImageUrl ?: throw Util.missingProperty("channelHeaderImageUrl", "channelHeaderImageUrl", reader),
                channelBroadcastCycle = channelBroadcastCycle ?: throw Util.missingProperty("channelBroadcastCycle", "channelBroadcastCycle", reader),
                channelIsInMyList = channelIsInMyList ?: throw Util.missingProperty("channelIsInMyList", "channelIsInMyList", reader),
                channelMyListEnabled = channelMyListEnabled ?: throw Util.missingProperty("channelMyListEnabled", "channelMyListEnabled", reader),
                lives = lives ?: throw Util.missingProperty("lives", "lives", reader)
        )
    }

    /**
     * Refuses a null value outright; callers that need to write JSON null must use the nullSafe
     * wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: LiveInfoDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 17 keys every time, in the same order as options, so the output contains
        // every key fromJson requires.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("startScheduledAt")
        dateAdapter.toJson(writer, value_.startScheduledAt)
        writer.name("endScheduledAt")
        dateAdapter.toJson(writer, value_.endScheduledAt)
        writer.name("shareText")
        stringAdapter.toJson(writer, value_.shareText)
        writer.name("gvEnabled")
        booleanAdapter.toJson(writer, value_.gvEnabled)
        writer.name("channelId")
        longAdapter.toJson(writer, value_.channelId)
        writer.name("channelName")
        stringAdapter.toJson(writer, value_.channelName)
        writer.name("channelDescription")
        stringAdapter.toJson(writer, value_.channelDescription)
        writer.name("channelIconImageUrl")
        stringAdapter.toJson(writer, value_.channelIconImageUrl)
        writer.name("channelHeaderImageUrl")
        stringAdapter.toJson(writer, value_.channelHeaderImageUrl)
        writer.name("channelBroadcastCycle")
        stringAdapter.toJson(writer, value_.channelBroadcastCycle)
        writer.name("channelIsInMyList")
        booleanAdapter.toJson(writer, value_.channelIsInMyList)
        writer.name("channelMyListEnabled")
        booleanAdapter.toJson(writer, value_.channelMyListEnabled)
        writer.name("lives")
        listOfLiveItemResponseAdapter.toJson(writer, value_.lives)
        writer.endObject()
    }

    /**
     * Only identifies the adapter in debug output; 55 is just the builder's starting capacity.
     */
    override fun toString(): String =
            buildString(55) { append("GeneratedJsonAdapter(").append("LiveInfoDetailResponse").append(')') }
}

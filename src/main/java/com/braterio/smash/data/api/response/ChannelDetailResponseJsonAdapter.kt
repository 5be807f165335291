/*
 * Converts between JSON objects and ChannelDetailResponse values for Moshi, with twelve required
 * properties. Reading matches each key against options and hands the value to one of six delegate
 * adapters, which are obtained once from the Moshi instance in the constructor. Results are held
 * in nullable locals until the object closes. Writing walks the same twelve keys in the same order
 * through the same delegates. Unknown keys are skipped, while a null value or an absent key for
 * any listed property throws. The delegates are built eagerly, so Moshi must already be able to
 * supply adapters for the three list element types.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChannelDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelDetailResponse>() {

    /**
     * Key order fixes the indices that selectName returns: "id" is 0 and "recommendedEpisodes" is
     * 11. The when branches in fromJson must keep the same numbering if a key is added, removed or
     * moved.
     */
    val options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "shareText",
        "headerUrl",
        "iconUrl",
        "broadcastCycle",
        "isInMyList",
        "myListEnabled",
        "upcomingLives",
        "series",
        "recommendedEpisodes"
    )
    /**
     * The last argument names a property for Moshi's lookup, and the empty annotation set means no
     * qualifier applies; this one Long delegate reads and writes id.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "id")
    /**
     * Shared by all six String properties, not only name, even though only "name" is passed at
     * lookup.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name")
    /**
     * Serves both isInMyList and myListEnabled.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isInMyList")
    /**
     * Types.newParameterizedType builds the List<NextLiveItemResponse> type, so Moshi returns a
     * collection adapter that delegates each element to the NextLiveItemResponse adapter; the two
     * list delegates below are built the same way.
     */
    val nextLiveItemListAdapter: JsonAdapter<List<NextLiveItemResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NextLiveItemResponse::class.java),
        emptySet(), "upcomingLives")
    val seriesListAdapter: JsonAdapter<List<SeriesInChannelResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SeriesInChannelResponse::class.java),
        emptySet(), "series")
    val episodeListAdapter: JsonAdapter<List<EpisodeItemResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EpisodeItemResponse::class.java),
        emptySet(), "recommendedEpisodes")

    /**
     * Throws if the next token is not an object. Returns only once each of the twelve keys has
     * been seen with a non-null value; extra keys do not matter.
     */
    override fun fromJson(reader: JsonReader): ChannelDetailResponse {
        // Each local stays null until its key is read, which is how missing keys are detected
        // after the loop.
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var shareText: String? = null
        var headerUrl: String? = null
        var iconUrl: String? = null
        var broadcastCycle: String? = null
        var isInMyList: Boolean? = null
        var myListEnabled: Boolean? = null
        var upcomingLives: List<NextLiveItemResponse>? = null
        var series: List<SeriesInChannelResponse>? = null
        var recommendedEpisodes: List<EpisodeItemResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching key and returns its index, for example 7 for
            // "isInMyList", which routes the value to booleanAdapter. A repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so it is skipped before its value,
                    // keeping the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a listed key fails here at once through unexpectedNull rather
                // than reaching the missing-key check.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> shareText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareText", "shareText", reader)
                4 -> headerUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("headerUrl", "headerUrl", reader)
                5 -> iconUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                6 -> broadcastCycle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("broadcastCycle", "broadcastCycle", reader)
                7 -> isInMyList = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isInMyList", "isInMyList", reader)
                8 -> myListEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("myListEnabled", "myListEnabled", reader)
                9 -> upcomingLives = nextLiveItemListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("upcomingLives", "upcomingLives", reader)
                10 -> series = seriesListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("series", "series", reader)
                11 -> recommendedEpisodes = episodeListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recommendedEpisodes", "recommendedEpisodes", reader)
            }
        }
        // The object is closed before validation, so missingProperty reports a missing key with
        // the reader positioned after the object.
        reader.endObject()
        // Arguments follow the options order, and elvis checks run left to right, so the first key
        // still null in that order is the one reported.
        return ChannelDetailResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            description
                ?: throw Util.missingProperty("description", "description", reader),
            shareText
                ?: throw Util.missingProperty("shareText", "shareText", reader),
            headerUrl
                ?: throw Util.missingProperty("headerUrl", "headerUrl", reader),
            iconUrl
                ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            broadcastCycle
                ?: throw Util.missingProperty("broadcastCycle", "broadcastCycle", reader),
            isInMyList
                ?: throw Util.missingProperty("isInMyList", "isInMyList", reader),
            myListEnabled
                ?: throw Util.missingProperty("myListEnabled", "myListEnabled", reader),
            upcomingLives
                ?: throw Util.missingProperty("upcomingLives", "upcomingLives", reader),
            series
                ?: throw Util.missingProperty("series", "series", reader),
            recommendedEpisodes
                ?: throw Util.missingProperty("recommendedEpisodes", "recommendedEpisodes", reader)
        )
    }

    /**
     * A null value throws NullPointerException; callers needing JSON null output must wrap the
     * adapter with nullSafe(), as the message states.
     */
    override fun toJson(writer: JsonWriter, value: ChannelDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value_ = value
        // Keys are written in options order, each name followed at once by its value through the
        // same delegate used for reading.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("shareText")
        stringAdapter.toJson(writer, value_.shareText)
        writer.name("headerUrl")
        stringAdapter.toJson(writer, value_.headerUrl)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("broadcastCycle")
        stringAdapter.toJson(writer, value_.broadcastCycle)
        writer.name("isInMyList")
        booleanAdapter.toJson(writer, value_.isInMyList)
        writer.name("myListEnabled")
        booleanAdapter.toJson(writer, value_.myListEnabled)
        writer.name("upcomingLives")
        nextLiveItemListAdapter.toJson(writer, value_.upcomingLives)
        writer.name("series")
        seriesListAdapter.toJson(writer, value_.series)
        writer.name("recommendedEpisodes")
        episodeListAdapter.toJson(writer, value_.recommendedEpisodes)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which shows up in logs and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelDetailResponse)"
    }
}

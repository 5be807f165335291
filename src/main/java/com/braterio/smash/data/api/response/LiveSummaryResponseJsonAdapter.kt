/*
 * Reads and writes LiveSummaryResponse as a JSON object with three required long keys, all handled
 * by one shared long adapter. Reading skips unknown keys, stores matches in nullable locals and
 * builds the object after the closing brace. Writing emits the three keys in options order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class LiveSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveSummaryResponse>() {
    /**
     * Indices 0, 1 and 2 here are the branch numbers used in fromJson.
     */
    private val options = JsonReader.Options.of("liveId", "channelId", "liveInfoId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "liveId")

    /**
     * Example: {"liveId":1,"extra":true,"channelId":2,"liveInfoId":3} yields selectName results 0,
     * -1, 1, 2; extra is skipped and the result is LiveSummaryResponse(liveId=1, channelId=2,
     * liveInfoId=3).
     */
    override fun fromJson(reader: JsonReader): LiveSummaryResponse {
        var liveId: Long? = null
        var channelId: Long? = null
        var liveInfoId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> liveId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "liveId",
                    "liveId",
                    reader
                )
                1 -> channelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelId",
                    "channelId",
                    reader
                )
                2 -> liveInfoId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "liveInfoId",
                    "liveInfoId",
                    reader
                )
            }
        }
        reader.endObject()
        // Missing keys are checked in the order liveId, channelId, liveInfoId, so the first absent
        // one is the one reported.
        return LiveSummaryResponse(
            liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            liveInfoId = liveInfoId ?: throw Util.missingProperty("liveInfoId", "liveInfoId", reader)
        )
    }

    /**
     * Rejects a null value rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LiveSummaryResponse?) {
        val value: LiveSummaryResponse = Objects.requireNonNull<LiveSummaryResponse>(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("liveId")
        longAdapter.toJson(writer, value.liveId)
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("liveInfoId")
        longAdapter.toJson(writer, value.liveInfoId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveSummaryResponse)"
}

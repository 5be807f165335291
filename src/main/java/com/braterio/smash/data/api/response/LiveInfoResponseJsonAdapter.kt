/*
 * Converts between a JSON object and LiveInfoResponse through its one required member, liveInfo,
 * and hands the nested object to a Moshi adapter for LiveInfoDetailResponse. fromJson scans the
 * object's names, keeps liveInfo and skips every other name, then fails if liveInfo was absent.
 * toJson writes that single name back.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveInfoResponse>() {
    /**
     * selectName returns 0 for "liveInfo" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("liveInfo")

    private val liveInfoAdapter: JsonAdapter<LiveInfoDetailResponse> =
        moshi.adapter(LiveInfoDetailResponse::class.java, emptySet(), "liveInfo")

    override fun fromJson(reader: JsonReader): LiveInfoResponse {
        var liveInfo: LiveInfoDetailResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "liveInfo" appears twice, the later value overwrites the earlier one. A
                    // JSON null throws at once instead of being stored.
                    liveInfo = liveInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "liveInfo",
                            "liveInfo",
                            reader
                        )
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value must be skipped to reach the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means liveInfo never appeared, so missingProperty throws instead
        // of building a response.
        return LiveInfoResponse(
            liveInfo = liveInfo
                ?: throw Util.missingProperty(
                    "liveInfo",
                    "liveInfo",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveInfoResponse?) {
        if (value == null) {
            // Callers that may pass null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveInfo")
        liveInfoAdapter.toJson(writer, value.liveInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LiveInfoResponse")
        append(')')
    }
}

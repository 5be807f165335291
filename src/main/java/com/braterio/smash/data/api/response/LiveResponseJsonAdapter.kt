/*
 * Reads and writes LiveResponse as a JSON object holding one required key, live, whose value is
 * passed whole to the LiveDetailResponse adapter taken from Moshi. Any other keys are skipped on
 * read.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class LiveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveResponse>() {

    private val options = JsonReader.Options.of("live")

    /**
     * Looked up once at construction; parsing of the nested object and its errors come from this
     * delegate.
     */
    private val liveDetailResponseAdapter: JsonAdapter<LiveDetailResponse> =
        moshi.adapter(LiveDetailResponse::class.java, emptySet(), "live")

    override fun fromJson(reader: JsonReader): LiveResponse {
        var live: LiveDetailResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // * Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null live value fails here; a repeated live key keeps the last one read.
                0 -> {
                    live =
                        liveDetailResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("live", "live", reader)
                }
            }
        }
        reader.endObject()
        // If live never appeared, the local is still null and missingProperty throws after the
        // object is closed.
        return LiveResponse(live = live ?: throw Util.missingProperty("live", "live", reader))
    }

    /**
     * Null is rejected rather than written, and the output always holds exactly the one live key.
     */
    override fun toJson(writer: JsonWriter, value_: LiveResponse?) {
        val value: LiveResponse = Objects.requireNonNull<LiveResponse>(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("live")
        liveDetailResponseAdapter.toJson(writer, value.live)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveResponse)"
}

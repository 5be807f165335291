/*
 * Converts EnteredLiveGroupViewingResponse to and from a JSON object that holds one nested live
 * object. fromJson hands that object to the EnteredLiveResponse adapter from Moshi and skips other
 * keys. toJson writes the object back under live.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnteredLiveGroupViewingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EnteredLiveGroupViewingResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("live")
    /**
     * Looked up once at construction and reused for every nested live object read or written.
     */
    val liveAdapter: JsonAdapter<EnteredLiveResponse> = moshi.adapter(EnteredLiveResponse::class.java, emptySet(), "live")

    override fun fromJson(reader: JsonReader): EnteredLiveGroupViewingResponse {
        reader.beginObject()
        var live: EnteredLiveResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null live value throws; a repeated live key keeps the last parsed object.
                0 -> live = liveAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("live", "live", reader)
            }
        }
        reader.endObject()
        // An object without live, such as {}, throws here instead of returning.
        return EnteredLiveGroupViewingResponse(
            live = live ?: throw Util.missingProperty("live", "live", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EnteredLiveGroupViewingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("live")
        liveAdapter.toJson(writer, value_.live)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EnteredLiveGroupViewingResponse)"
}

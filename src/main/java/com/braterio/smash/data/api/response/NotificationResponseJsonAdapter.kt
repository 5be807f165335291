/*
 * Reads and writes NotificationResponse as a JSON object of three booleans through Moshi's
 * streaming API. Each key is matched by index against a name table, and its value is parsed by one
 * shared Boolean adapter; unrecognised keys are skipped. Every flag is required, so both an
 * explicit null and an absent key make reading fail.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationResponse>() {
    /**
     * The index order here must match the when branches: liveStart is 0, liveGVJoin is 1 and news
     * is 2.
     */
    private val options = JsonReader.Options.of("liveStart", "liveGVJoin", "news")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "liveStart")

    override fun fromJson(reader: JsonReader): NotificationResponse? {
        reader.beginObject()
        var liveStart: Boolean? = null
        var liveGVJoin: Boolean? = null
        var news: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null value throws here rather than leaving the flag unset, so
                // {"liveStart":null} fails even though the key is present.
                0 -> liveStart = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveStart", "liveStart", reader)
                1 -> liveGVJoin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveGVJoin", "liveGVJoin", reader)
                2 -> news = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news", "news", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After endObject, the first missing flag in argument order is reported; for example,
        // liveGVJoin if only liveStart and news were sent.
        return NotificationResponse(
            liveStart ?: throw Util.missingProperty("liveStart", "liveStart", reader),
            liveGVJoin ?: throw Util.missingProperty("liveGVJoin", "liveGVJoin", reader),
            news ?: throw Util.missingProperty("news", "news", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("liveStart")
        booleanAdapter.toJson(writer, value.liveStart)
        writer.name("liveGVJoin")
        booleanAdapter.toJson(writer, value.liveGVJoin)
        writer.name("news")
        booleanAdapter.toJson(writer, value.news)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "NotificationResponse" + ")"
}

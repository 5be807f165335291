/*
 * Reads and writes StreamingUrlItemResponse as a JSON object holding three required strings: hls,
 * quality and presentation. fromJson walks the object key by key and stores each recognised value
 * in a nullable local. It builds the response only after endObject, so keys may arrive in any
 * order and extra keys are skipped. A JSON null on a known key fails at once, while a key that
 * never appears fails only after the whole object has been read.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StreamingUrlItemResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StreamingUrlItemResponse>() {
    /**
     * The positions here fix the indexes that selectName returns, so the 0, 1 and 2 branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hls", "quality",
            "presentation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hls")

    override fun fromJson(reader: JsonReader): StreamingUrlItemResponse {
        return reader.run {
            var _reader = reader
            _reader.beginObject()
            var hls: String? = null
            var quality: String? = null
            var presentation: String? = null
            while (_reader.hasNext()) {
                when (_reader.selectName(options)) {
                    // A repeated key simply overwrites the earlier value, so {"hls":"a","hls":"b"}
                    // yields hls = b.
                    0 -> hls = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("hls",
                            "hls", _reader)
                    1 -> quality = stringAdapter.fromJson(_reader) ?: throw
                            Util.unexpectedNull("quality", "quality", _reader)
                    2 -> presentation = stringAdapter.fromJson(_reader)
                            ?: throw Util.unexpectedNull("presentation", "presentation", _reader)
                    -1 -> {
                        // Unknown name, skip it.
                        _reader.skipName()
                        _reader.skipValue()
                    }
                }
            }
            _reader.endObject()
            StreamingUrlItemResponse(
                    hls = hls ?: throw Util.missingProperty("hls", "hls", _reader),
                    quality = quality ?: throw Util.missingProperty("quality", "quality", _reader),
                    presentation = presentation ?: throw Util.missingProperty("presentation",
                            "presentation", _reader)
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: StreamingUrlItemResponse?): Unit {
        if (value == null) {
            // Null is refused here rather than written as JSON null; wrapping the adapter with
            // nullSafe() is how callers allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("hls")
            stringAdapter.toJson(this, value.hls)
            name("quality")
            stringAdapter.toJson(this, value.quality)
            name("presentation")
            stringAdapter.toJson(this, value.presentation)
            endObject()
        }

    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamingUrlItemResponse)"
}

/*
 * Reads and writes the response object that holds the gvList array, passing the list and its
 * elements to a Moshi adapter for List<LiveGroupViewingItemResponse> that is built once per
 * instance. fromJson walks the object's names and skips unknown ones. It builds the result only
 * after endObject, so a null or absent gvList fails. toJson writes the same single key.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveGroupViewingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveGroupViewingResponse>() {
    /**
     * selectName returns 0 for "gvList" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gvList")

    private val listOfLiveGroupViewingItemResponseAdapter:
            JsonAdapter<List<LiveGroupViewingItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LiveGroupViewingItemResponse::class.java
            ),
            emptySet(),
            "gvList"
        )

    override fun fromJson(reader: JsonReader): LiveGroupViewingResponse {
        var gvList: List<LiveGroupViewingItemResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If gvList appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // "gvList" field
                    gvList = listOfLiveGroupViewingItemResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gvList", "gvList", reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // skipValue consumes the whole unknown value, nested arrays or objects
                    // included, so the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An explicit null already threw unexpectedNull above, so reaching null here means the key
        // was absent.
        return LiveGroupViewingResponse(
            gvList = gvList
                ?: throw Util.missingProperty("gvList", "gvList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveGroupViewingResponse?) {
        if (value == null) {
            // Null values are rejected here; callers that need to write null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gvList")
        listOfLiveGroupViewingItemResponseAdapter.toJson(writer, value.gvList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveGroupViewingResponse)"
}

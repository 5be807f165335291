/*
 * Converts EpisodePicksResponse to and from a JSON object holding hasNext and picks. fromJson
 * switches on each key's index in options, discards unlisted keys, and throws after endObject if
 * either key never appeared. The list adapter delegates each element to the adapter for the nested
 * PickDetailItemResponse.EpisodePickDetailItemResponse type. toJson emits both keys in options
 * order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EpisodePicksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodePicksResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "hasNext",
        "picks",
    )

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    /**
     * Element type is the nested detail class, not the comment item type used by the comments page
     * adapter.
     */
    val listAdapter: JsonAdapter<List<PickDetailItemResponse.EpisodePickDetailItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PickDetailItemResponse.EpisodePickDetailItemResponse::class.java
            ), emptySet(), "picks"
        )

    override fun fromJson(reader: JsonReader): EpisodePicksResponse {
        var hasNext: Boolean? = null
        var picks: List<PickDetailItemResponse.EpisodePickDetailItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"hasNext": null} throws unexpectedNull at once, while an absent hasNext is only
                // reported after the object closes.
                0 -> hasNext = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasNext", "hasNext", reader)
                1 -> picks = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("picks", "picks", reader)
                -1 -> {
                    // Both calls are needed: the unmatched name is still pending, and skipValue
                    // drops its value, including any nested structure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so if both are absent the error names
        // hasNext.
        return EpisodePicksResponse(
            hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
            picks = picks ?: throw Util.missingProperty("picks", "picks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpisodePicksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value_.hasNext)
        writer.name("picks")
        listAdapter.toJson(writer, value_.picks)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(EpisodePicksResponse)"
}

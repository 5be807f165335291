/*
 * Reads and writes EpisodePickCommentsResponse as a two-key JSON object. fromJson fills hasNext
 * and picks by their index in options, skips any other key, and requires both after endObject.
 * Each list element is decoded by the item adapter that Moshi resolves for the parameterized List
 * type. toJson writes hasNext, then picks.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EpisodePickCommentsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EpisodePickCommentsResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "hasNext",
        "picks",
    )

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    /**
     * Built from the List type, so each element goes through the EpisodePickCommentItemResponse
     * adapter, and one malformed item fails the whole page.
     */
    val listAdapter: JsonAdapter<List<EpisodePickCommentItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EpisodePickCommentItemResponse::class.java),
            emptySet(), "picks"
        )

    override fun fromJson(reader: JsonReader): EpisodePickCommentsResponse {
        var hasNext: Boolean? = null
        var picks: List<EpisodePickCommentItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasNext = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasNext", "hasNext", reader)
                // An empty array yields an empty list and passes; only "picks": null throws here.
                1 -> picks = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("picks", "picks", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {"picks": []} fails here with missingProperty for hasNext. No default of
        // false is applied.
        return EpisodePickCommentsResponse(
            hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
            picks = picks ?: throw Util.missingProperty("picks", "picks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpisodePickCommentsResponse?) {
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
        "GeneratedJsonAdapter(EpisodePickCommentsResponse)"
}

/*
 * Handles PickUserResponse JSON through Moshi. Parsing and writing of the flag and the list of
 * PickDetailUserItemResponse are passed to adapters fetched from the Moshi instance. fromJson
 * requires hasNext and accepts picks as absent or null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PickUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickUserResponse>() {

    /**
     * The positions of these names, 0 and 1, are the values the when in fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "hasNext",
            "picks"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    /**
     * Types.newParameterizedType describes List of PickDetailUserItemResponse so Moshi can resolve
     * the element adapter.
     */
    private val listAdapter: JsonAdapter<List<PickDetailUserItemResponse>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, PickDetailUserItemResponse::class.java),
                    emptySet(),
                    "picks"
            )

    override fun fromJson(reader: JsonReader): PickUserResponse {
        var hasNextNullable: Boolean? = null
        var picksNullable: List<PickDetailUserItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names give -1 and are skipped with their values, so extra fields are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // hasNext set to JSON null throws here. If the key is absent, the missingProperty
                // check when building the result throws instead; for example, {} fails on hasNext.
                0 -> hasNextNullable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasNext",
                    "hasNext",
                    reader
                )
                // picks stays null when the key is missing or holds JSON null.
                1 -> picksNullable = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PickUserResponse(
                hasNext = hasNextNullable ?: throw Util.missingProperty("hasNext", "hasNext", reader),
                picks = picksNullable
        )
    }

    override fun toJson(writer: JsonWriter, value: PickUserResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.name("picks")
        listAdapter.toJson(writer, value.picks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PickUserResponse)"
}

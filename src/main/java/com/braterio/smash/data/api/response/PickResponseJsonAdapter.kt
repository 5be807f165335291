/*
 * Reads and writes PickResponse objects with Moshi. The boolean and the list of
 * PickDetailItemResponse are handed to adapters taken from the Moshi instance. hasNext is
 * required, while picks may be missing or null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PickResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickResponse>() {

    /**
     * Index 0 is hasNext and 1 is picks, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "hasNext",
            "picks"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    /**
     * The List type is built with Types.newParameterizedType so Moshi can find an adapter for the
     * PickDetailItemResponse elements.
     */
    private val listAdapter: JsonAdapter<List<PickDetailItemResponse>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, PickDetailItemResponse::class.java),
                    emptySet(),
                    "picks"
            )

    override fun fromJson(reader: JsonReader): PickResponse {
        var hasNextNullable: Boolean? = null
        var picksNullable: List<PickDetailItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here fails immediately. An absent hasNext fails only at construction
                // below; for example, {"picks":[]} raises missingProperty for hasNext.
                0 -> hasNextNullable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasNext",
                    "hasNext",
                    reader
                )
                // A JSON null or an absent key both leave picks null.
                1 -> picksNullable = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PickResponse(
                hasNext = hasNextNullable ?: throw Util.missingProperty("hasNext", "hasNext", reader),
                picks = picksNullable
        )
    }

    override fun toJson(writer: JsonWriter, value: PickResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.name("picks")
        listAdapter.toJson(writer, value.picks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PickResponse)"

}

/*
 * Converts JSON objects carrying an id number and a reason text to and from
 * ReportReasonItemResponse values for Moshi. fromJson reads the object's keys once, matches each
 * against options by index and passes its value to the delegate adapter for that type, then
 * requires that both fields were seen. toJson writes the two fields back in a fixed order, id then
 * reason.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportReasonItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportReasonItemResponse>() {
    /**
     * The index of each name here is the selection number fromJson branches on, so 0 means id and
     * 1 means reason; reordering these names means the branches below must change with them.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "reason")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet<Annotation>(), "id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "reason")

    override fun fromJson(reader: JsonReader): ReportReasonItemResponse {
        var id: Long? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            // A key not listed in options gives -1 and is dropped along with its value, so
            // {"id":3,"extra":true,"reason":"spam"} still yields id 3 and reason spam.
            if (selection == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selection == 0) {
                id = longAdapter.fromJson(reader)
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }
            } else if (selection == 1) {
                reason = stringAdapter.fromJson(reader)
                if (reason == null) {
                    throw Util.unexpectedNull("reason", "reason", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, so the elvis throws only here,
        // after the whole object is consumed; if a key repeats, its last value wins.
        return ReportReasonItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportReasonItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ReportReasonItemResponse)"
}

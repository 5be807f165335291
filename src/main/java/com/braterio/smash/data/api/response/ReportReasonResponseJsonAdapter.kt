/*
 * Converts a JSON object holding a reasons array to and from ReportReasonResponse for Moshi. The
 * list adapter comes from Moshi for a List of ReportReasonItemResponse, so each array element goes
 * through that type's own adapter. fromJson keeps only the reasons key and requires it, and toJson
 * writes it back as the only field.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReportReasonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportReasonResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("reasons")
    val reasonsAdapter: JsonAdapter<List<ReportReasonItemResponse>> =
            moshi.adapter<List<ReportReasonItemResponse>>(Types.newParameterizedType(List::class.java,
            ReportReasonItemResponse::class.java), emptySet<Annotation>(), "reasons")

    override fun fromJson(reader: JsonReader): ReportReasonResponse {
        var reasons: List<ReportReasonItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selection == 0) {
                // An empty array is accepted and gives an empty list; only a missing key or a
                // value that decodes to null makes the read fail.
                reasons = reasonsAdapter.fromJson(reader)
                if (reasons == null) {
                    throw Util.unexpectedNull("reasons", "reasons", reader)
                }
            }
        }
        reader.endObject()
        return ReportReasonResponse(
            reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportReasonResponse?) {
        // A null value is refused instead of being written as JSON null; callers that need null
        // output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasons")
        reasonsAdapter.toJson(writer, value_.reasons)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ReportReasonResponse)"
}

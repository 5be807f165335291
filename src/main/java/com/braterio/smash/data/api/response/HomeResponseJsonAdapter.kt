/*
 * Reads and writes HomeResponse as a JSON object whose only field is the sections list, with the
 * list handled by a Moshi adapter for List of SectionItemResponse.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeResponse>() {
    private val options = JsonReader.Options.of("sections")
    private val sectionsAdapter = moshi.adapter<List<SectionItemResponse>>(Types.newParameterizedType(List::class.java, SectionItemResponse::class.java), setOf(), "sections")

    override fun fromJson(reader: JsonReader): HomeResponse {
        var sections: List<SectionItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A sections value that is present but null throws unexpectedNull, while an empty
                // array is accepted and yields an empty list.
                0 -> sections = sectionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    // Unknown keys are skipped name and value together, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent sections key, as in {}, throws missingProperty after the object has been
        // closed.
        return HomeResponse(
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(HomeResponse)"
}

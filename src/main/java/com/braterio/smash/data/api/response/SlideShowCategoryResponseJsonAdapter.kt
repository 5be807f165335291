/*
 * Maps SlideShowCategoryResponse to and from a JSON object that has one string key, imageCategory.
 * fromJson skips any other key, rejects a null value at once and rejects a missing key after the
 * object closes. toJson writes that one key and needs a non-null value.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlideShowCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SlideShowCategoryResponse>() {

    /**
     * The only recognized name, which gets index 0. Every other name maps to -1 and is skipped.
     */
    val options: JsonReader.Options = JsonReader.Options.of("imageCategory")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageCategory")

    override fun toString(): String = "GeneratedJsonAdapter(SlideShowCategoryResponse)"

    /**
     * See [SlideShowCategoryResponse]
     */
    override fun fromJson(reader: JsonReader): SlideShowCategoryResponse {
        var imageCategory: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull straight away.
                0 -> imageCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageCategory", "imageCategory", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, for example with input {}, this throws missingProperty.
        return SlideShowCategoryResponse(
            imageCategory = imageCategory ?: throw Util.missingProperty("imageCategory", "imageCategory", reader)
        )
    }

    /**
     * See [SlideShowCategoryResponse]
     */
    override fun toJson(writer: JsonWriter, value: SlideShowCategoryResponse?) {
        // A null value is rejected; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageCategory")
        stringAdapter.toJson(writer, value.imageCategory)
        writer.endObject()
    }
}

/*
 * Converts LicenceItemResponse to and from a JSON object holding title and numbers, passing each
 * field through its own Moshi adapter. fromJson collects both into nullable locals, accepting the
 * keys in any order, and constructs the item only after endObject, while toJson always writes
 * title then numbers.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LicenceItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LicenceItemResponse>() {
    /**
     * A name's position in this list is the index selectName returns, matching the 0 and 1
     * branches below.
     */
    private val options = JsonReader.Options.of("title", "numbers")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")
    private val stringListAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "numbers")

    override fun fromJson(reader: JsonReader): LicenceItemResponse {
        var title: String? = null
        var numbers: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws unexpectedNull at once, and a duplicate key
                // replaces the earlier value.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> numbers = stringListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("numbers", "numbers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // title is checked first, so an object missing both fields reports title.
        return LicenceItemResponse(
            title = title
                ?: throw Util.missingProperty("title", "title", reader), numbers =
            numbers
                ?: throw Util.missingProperty("numbers", "numbers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LicenceItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Inside run, this is the writer, so the nested adapters write into the same open
            // object.
            writer.run {
                beginObject()
                name("title")
                stringAdapter.toJson(this, value.title)
                name("numbers")
                stringListAdapter.toJson(this, value.numbers)
                endObject()
            }
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LicenceItemResponse)"
    }
}

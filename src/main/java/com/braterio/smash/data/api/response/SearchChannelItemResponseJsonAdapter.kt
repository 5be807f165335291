/*
 * Converts JSON objects with an id number and a headerImageUrl text to and from
 * SearchChannelItemResponse values for Moshi. fromJson matches each key against options by index,
 * reads the value with the delegate adapter for its type and skips any other key, then builds the
 * value only if both fields were found. toJson writes id first and then headerImageUrl. The
 * options and both delegate adapters are created once for each adapter instance and reused on
 * every call.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchChannelItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchChannelItemResponse>() {
    /**
     * Selection 0 stands for id and 1 for headerImageUrl; changing the order here changes what
     * each branch of fromJson reads.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "headerImageUrl")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet<Annotation>(), "id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "headerImageUrl")

    override fun fromJson(reader: JsonReader): SearchChannelItemResponse {
        var id: Long? = null
        var headerImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            // Unknown keys are skipped together with their whole value, nested objects included,
            // so extra server fields do not break the read.
            if (selection == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selection == 0) {
                id = longAdapter.fromJson(reader)
                // A field that is present but decodes to null fails at once with the key's name,
                // which is a different error from the field being absent.
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }
            } else if (selection == 1) {
                headerImageUrl = stringAdapter.fromJson(reader)
                if (headerImageUrl == null) {
                    throw Util.unexpectedNull("headerImageUrl", "headerImageUrl", reader)
                }
            }
        }
        reader.endObject()
        // The elvis throws for any field whose key never appeared, for example {"id":7} fails here
        // on headerImageUrl.
        return SearchChannelItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            headerImageUrl = headerImageUrl ?: throw Util.missingProperty("headerImageUrl",
                    "headerImageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchChannelItemResponse?) {
        // A null value is rejected, so writing a nullable channel item needs the adapter wrapped
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("headerImageUrl")
        stringAdapter.toJson(writer, value_.headerImageUrl)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SearchChannelItemResponse)"
}

/*
 * Reads and writes AppMessageResponse JSON and hands the messages array to a List adapter resolved
 * from Moshi. fromJson scans keys until the object ends and builds the wrapper only afterward.
 * toJson writes the single field.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppMessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    /**
     * The parameterized List type lets Moshi return a collection adapter that parses each element
     * as an AppMessageItemResponse.
     */
    private val messagesAdapter: JsonAdapter<List<AppMessageItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppMessageItemResponse::class.java),
        emptySet(), "messages")

    override fun toString(): String = "GeneratedJsonAdapter(AppMessageResponse)"
    override fun fromJson(reader: JsonReader): AppMessageResponse {
        var messages: List<AppMessageItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list, which is accepted; only an explicit null is
                // rejected here.
                0 -> messages = messagesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("messages", "messages", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppMessageResponse(messages ?:
        throw Util.missingProperty("messages", "messages", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AppMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}

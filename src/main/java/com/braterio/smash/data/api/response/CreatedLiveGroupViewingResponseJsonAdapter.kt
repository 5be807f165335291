/*
 * Converts CreatedLiveGroupViewingResponse to and from a JSON object with id, inviteKey and
 * shareText, using Moshi. fromJson collects each known key into a nullable local by its options
 * index and skips the rest. After endObject every field must be present. toJson writes the three
 * keys in a fixed order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatedLiveGroupViewingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreatedLiveGroupViewingResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "inviteKey", "shareText")
    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by inviteKey and shareText, since both are plain strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "inviteKey")

    override fun fromJson(reader: JsonReader): CreatedLiveGroupViewingResponse {
        reader.beginObject()
        var id: Long? = null
        var inviteKey: String? = null
        var shareText: String? = null
        while (reader.hasNext()) {
            // Indexes follow options: 0 is id, 1 is inviteKey, 2 is shareText, and -1 is any other
            // key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // A null inviteKey is rejected; if the key appears twice, the later value wins.
                1 -> inviteKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inviteKey", "inviteKey", reader)
                2 -> shareText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareText", "shareText", reader)
            }
        }
        reader.endObject()
        // For example, {"id":5,"inviteKey":"k"} reaches this point without shareText and throws a
        // missing-property error.
        return CreatedLiveGroupViewingResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            inviteKey = inviteKey ?: throw Util.missingProperty("inviteKey", "inviteKey", reader),
            shareText = shareText ?: throw Util.missingProperty("shareText", "shareText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatedLiveGroupViewingResponse?) {
        // Writing null needs a nullSafe() wrapper; this adapter itself accepts only a value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("inviteKey")
        stringAdapter.toJson(writer, value_.inviteKey)
        writer.name("shareText")
        stringAdapter.toJson(writer, value_.shareText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreatedLiveGroupViewingResponse)"
}

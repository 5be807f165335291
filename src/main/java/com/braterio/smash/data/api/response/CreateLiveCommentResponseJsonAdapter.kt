/*
 * Converts CreateLiveCommentResponse to and from a four-key JSON object with Moshi. fromJson sends
 * each key to a nullable local by its index in options and skips unknown keys. After endObject it
 * requires all four values. toJson writes id, uuid, comment and ng in that order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateLiveCommentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateLiveCommentResponse>() {
    /**
     * The order here fixes the indexes 0 to 3 used by the when branches in fromJson, so reordering
     * one without the other puts values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "comment", "ng")
    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * One String adapter serves both uuid and comment.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    val ngAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "ng")

    override fun fromJson(reader: JsonReader): CreateLiveCommentResponse {
        reader.beginObject()
        var id: Long? = null
        var uuid: String? = null
        var comment: String? = null
        var ng: Boolean? = null
        while (reader.hasNext()) {
            // For {"id":1,"uuid":"a","comment":"b","ng":false,"x":2} the x key gives -1 and is
            // skipped, leaving all four fields set.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                2 -> comment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comment", "comment", reader)
                // A JSON null for any field throws rather than leaving the local null.
                3 -> ng = ngAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ng", "ng", reader)
            }
        }
        reader.endObject()
        // Each field missing from the object throws a missing-property error that names it, so a
        // partial object never produces a response.
        return CreateLiveCommentResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            ng = ng ?: throw Util.missingProperty("ng", "ng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateLiveCommentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("ng")
        ngAdapter.toJson(writer, value_.ng)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateLiveCommentResponse)"
}

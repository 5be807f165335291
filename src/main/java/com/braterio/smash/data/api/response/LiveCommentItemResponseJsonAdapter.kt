/*
 * Converts LiveCommentItemResponse to and from a JSON object with Moshi, using seven named fields.
 * Three delegate adapters (Long, Int, String) are fetched from the Moshi instance once, at
 * construction, and are reused by every field of matching type. fromJson gathers each field into a
 * nullable local and builds the object only after the closing brace. Because of that order, a JSON
 * null fails as soon as it is read, while an absent field fails only after the whole object is
 * consumed. toJson rejects a null value and always writes all seven fields.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveCommentItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveCommentItemResponse>() {

    /**
     * The position of each name is the index that selectName returns, so "id" is 0 and "text" is
     * 6; the when branches in fromJson depend on this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "postType", "uuid",
            "userId", "userName", "userAvatarUrl", "text")

    /**
     * Shared by both id and userId.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "postType")

    /**
     * Shared by uuid, userName, userAvatarUrl and text, even though the lookup passes only "uuid".
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "uuid")

    override fun toString(): String = "GeneratedJsonAdapter(LiveCommentItemResponse)"

    override fun fromJson(reader: JsonReader): LiveCommentItemResponse {
        reader.beginObject()
        // A null local means the key has not been seen yet; if a key appears twice, the later
        // value overwrites the earlier one.
        var id: Long? = null
        var postType: Int? = null
        var uuid: String? = null
        var userId: Long? = null
        var userName: String? = null
        var userAvatarUrl: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        // A key that is present with a JSON null value throws a JsonDataException
                        // here, at once, rather than being treated as missing.
                        id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                        postType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType",
                                "postType", reader)
                }
                2 -> {
                        uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                            "uuid", reader)
                }
                3 -> {
                        userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                }
                4 -> {
                        userName = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("userName", "userName", reader)
                }
                5 -> {
                        userAvatarUrl = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("userAvatarUrl", "userAvatarUrl", reader)
                }
                6 -> {
                        text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped before the value because the reader is positioned at the
                    // name; unknown keys are ignored so that extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // For {"id":1}, postType is still null after this point, so missingProperty("postType") is
        // thrown; the first missing field in argument order is the one reported.
        reader.endObject()
        return LiveCommentItemResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                postType = postType ?: throw Util.missingProperty("postType", "postType", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
                userAvatarUrl = userAvatarUrl ?: throw Util.missingProperty("userAvatarUrl",
                        "userAvatarUrl", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveCommentItemResponse?) {
        // Null is refused outright, so callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field order in the output is fixed, whatever order the input had.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("postType")
        intAdapter.toJson(writer, value.postType)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("userAvatarUrl")
        stringAdapter.toJson(writer, value.userAvatarUrl)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}

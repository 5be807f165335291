/*
 * Converts BlockUserItemResponse to and from JSON, decoding userId with a Long adapter and both
 * text fields with a shared String adapter. fromJson collects values by key into nullable locals
 * and skips unknown keys. It builds the object after the closing brace. toJson writes userId,
 * nickname and avatarUrl in that order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlockUserItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockUserItemResponse>() {
    /**
     * Index 0 is userId, 1 is nickname and 2 is avatarUrl, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname", "avatarUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "userId")

    /**
     * Shared by nickname and avatarUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "nickname")

    override fun toString(): String = "GeneratedJsonAdapter(BlockUserItemResponse)"
    override fun fromJson(reader: JsonReader): BlockUserItemResponse {
        var userId: Long? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // userId is held as a nullable Long so that a missing key can be told apart from
                // any real id, including 0.
                0 -> userId = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "userId", reader)
                1 -> nickname = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("nickname", "nickname", reader)
                2 -> avatarUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("avatarUrl", "avatarUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so a body that lacks both nickname and
        // avatarUrl reports nickname.
        return BlockUserItemResponse(userId ?:
        throw Util.missingProperty("userId", "userId", reader),
                nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatarUrl", reader))
    }

    /**
     * A null value is refused rather than written as JSON null; to allow null, callers must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BlockUserItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}

/*
 * Converts GroupViewingUserItemResponse to and from a JSON object with "id", "nickname" and
 * "avatarUrl", the same shape each element of the online-users list holds. fromJson collects each
 * matched key into a nullable local, throws at once on an explicit null and skips unknown keys. It
 * then throws for the first absent key in field order. toJson writes all three keys in that order
 * and rejects a null value.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupViewingUserItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GroupViewingUserItemResponse>() {
    /**
     * The indexes 0, 1 and 2 returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname", "avatarUrl")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")
    override fun fromJson(reader: JsonReader): GroupViewingUserItemResponse {
        var id: Long? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicated keys overwrite, so the last occurrence wins.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                        "nickname", reader)
                2 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl",
                        "avatarUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"nickname":"a","avatarUrl":"b"} reaches here with id null and fails before
        // the other checks.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (nickname == null) {
            throw Util.missingProperty("nickname", "nickname", reader)
        }
        if (avatarUrl == null) {
            throw Util.missingProperty("avatarUrl", "avatarUrl", reader)
        }
        return GroupViewingUserItemResponse(
            id = id,
            nickname = nickname,
            avatarUrl = avatarUrl
        )
    }

    /**
     * The output has no optional keys; every field is always written.
     */
    override fun toJson(writer: JsonWriter, value_: GroupViewingUserItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupViewingUserItemResponse)"
}

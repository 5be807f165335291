/*
 * Reads and writes GroupViewingUserDetailItemResponse as a flat JSON object with four keys.
 * Parsing matches keys by index, sends both Long fields through one long adapter and both strings
 * through one string adapter, and skips unknown keys. An explicit null is rejected at once, and
 * absent keys are checked after the object closes, in declaration order. Writing emits all four
 * keys in that same order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupViewingUserDetailItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GroupViewingUserDetailItemResponse>() {
    /**
     * These positions fix the indexes 0 to 3 matched in fromJson, so reordering the names means
     * reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname", "avatarUrl",
            "gvUserId")
    /**
     * Shared by both id and gvUserId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")
    override fun fromJson(reader: JsonReader): GroupViewingUserDetailItemResponse {
        var id: Long? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        var gvUserId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps its last value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                        "nickname", reader)
                2 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl",
                        "avatarUrl", reader)
                3 -> gvUserId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gvUserId",
                        "gvUserId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"id":1,"nickname":"a"} the first failing check is avatarUrl, so gvUserId is never
        // reported in the same error.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (nickname == null) {
            throw Util.missingProperty("nickname", "nickname", reader)
        }
        if (avatarUrl == null) {
            throw Util.missingProperty("avatarUrl", "avatarUrl", reader)
        }
        if (gvUserId == null) {
            throw Util.missingProperty("gvUserId", "gvUserId", reader)
        }
        return GroupViewingUserDetailItemResponse(
            id = id,
            nickname = nickname,
            avatarUrl = avatarUrl,
            gvUserId = gvUserId
        )
    }

    /**
     * A null value throws, so callers that need null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GroupViewingUserDetailItemResponse?) {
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
        writer.name("gvUserId")
        longAdapter.toJson(writer, value_.gvUserId)
        writer.endObject()
    }

    /**
     * Capacity 56 is 21 for "GeneratedJsonAdapter(", 34 for the type name and 1 for ")".
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("GroupViewingUserDetailItemResponse")
        append(')')
    }
}

/*
 * Converts the JSON object with hasNext and users to and from GroupViewingUsersResponse, passing
 * each field to an adapter obtained from Moshi. fromJson reads keys in any order into nullable
 * locals and builds the response only once both have been seen, while toJson always writes hasNext
 * then users.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupViewingUsersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupViewingUsersResponse>() {
    /**
     * Each name's position here is the index that fromJson's when branches match, so hasNext is 0
     * and users is 1; reordering these names means reordering the branches.
     */
    private val options = JsonReader.Options.of("hasNext", "users")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "hasNext")
    /**
     * Typed as MutableList, so toJson hands it a mutable copy of the read-only users list.
     */
    private val userListAdapter: JsonAdapter<MutableList<GroupViewingUserDetailItemResponse>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, GroupViewingUserDetailItemResponse::class.java),
        setOf(),
        "users"
    )

    override fun fromJson(reader: JsonReader): GroupViewingUsersResponse {
        var hasNext: Boolean? = null
        var users: MutableList<GroupViewingUserDetailItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails at once with unexpectedNull, and a
                // repeated key simply overwrites the earlier value.
                0 -> hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasNext",
                    "hasNext", reader
                )
                1 -> users = userListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "users",
                    "users", reader
                )
                -1 -> {
                    // Index -1 means the key is not in options; skipping both its name and its
                    // value keeps the reader aligned, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an empty object {} reports hasNext rather
        // than users.
        return GroupViewingUsersResponse(
            hasNext =
                hasNext ?: throw Util.missingProperty(
                "hasNext",
                "hasNext",
                reader
            ), users =
                users ?: throw Util.missingProperty(
                "users",
                "users",
                reader
            )

        )
    }

    /**
     * A null value is rejected with NullPointerException rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GroupViewingUsersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("hasNext")
            booleanAdapter.toJson(writer, value.hasNext)
            writer.name("users")
            userListAdapter.toJson(writer, value.users.toMutableList())
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GroupViewingUsersResponse)"
    }
}

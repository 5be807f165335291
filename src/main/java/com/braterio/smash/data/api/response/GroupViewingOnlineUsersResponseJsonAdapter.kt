/*
 * Reads and writes GroupViewingOnlineUsersResponse as a JSON object whose "users" key holds an
 * array of user items. The array body goes to a Moshi list adapter for the element type. This
 * class only enforces that "users" is present and not null, and it skips any other key.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupViewingOnlineUsersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GroupViewingOnlineUsersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")
    private val usersAdapter: JsonAdapter<List<GroupViewingUserItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupViewingUserItemResponse::class.java), emptySet(), "users")

    override fun fromJson(reader: JsonReader): GroupViewingOnlineUsersResponse {
        var users: List<GroupViewingUserItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array throws here, while an absent key is caught after
                    // endObject.
                    users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
                            "users", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array passes; only a missing key fails.
        if (users == null) {
            throw Util.missingProperty("users", "users", reader)
        }
        return GroupViewingOnlineUsersResponse(
            users = users
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupViewingOnlineUsersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        usersAdapter.toJson(writer, value_.users)
        writer.endObject()
    }

    /**
     * The capacity 53 equals the label's length: 21 for "GeneratedJsonAdapter(", 31 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("GroupViewingOnlineUsersResponse")
        append(')')
    }
}

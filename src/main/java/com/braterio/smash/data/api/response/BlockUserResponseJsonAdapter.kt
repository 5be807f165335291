/*
 * Reads and writes BlockUserResponse JSON, pairing a Boolean adapter for hasNext with a list
 * adapter for the user entries. fromJson gathers both fields by key in any order and then builds
 * the result. toJson always writes hasNext before users.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BlockUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "users")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasNext")

    /**
     * Built from a parameterized List type so that Moshi returns a collection adapter with the
     * element type known.
     */
    private val userListAdapter: JsonAdapter<List<BlockUserItemResponse>> = moshi.adapter(Types.newParameterizedType(
	    List::class.java, BlockUserItemResponse::class.java), emptySet(),
        "users")

    override fun toString(): String = "GeneratedJsonAdapter(BlockUserResponse)"
    override fun fromJson(reader: JsonReader): BlockUserResponse {
        var hasNext_: Boolean? = null
        var users: List<BlockUserItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both true and false are accepted; only an explicit null for hasNext fails here.
                0 -> hasNext_ = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasNext", "hasNext", reader)
                1 -> users = userListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"users": []} alone, users is set but hasNext stays null, so a missing-property
        // error for hasNext is thrown.
        return BlockUserResponse(hasNext_ ?: throw Util.missingProperty("hasNext", "hasNext", 
	        reader), users ?: throw Util.missingProperty("users", "users", reader))
    }

    /**
     * Both fields are always written, so an empty users list comes out as "users":[].
     */
    override fun toJson(writer: JsonWriter, value_: BlockUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value_.hasNext)
        writer.name("users")
        userListAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}

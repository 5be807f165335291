/*
 * Converts ProfileResponse to and from JSON, passing the one user field to the UserDetailResponse
 * adapter that Moshi provides. The user key is required and may not be null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user")

    /**
     * Typed as nullable so a JSON null can be caught and reported by name instead of reaching the
     * non-null constructor.
     */
    private val userAdapter: JsonAdapter<UserDetailResponse?> = moshi.adapter(
        UserDetailResponse::class.java,
        emptySet(),
        "user"
    )

    override fun fromJson(reader: JsonReader): ProfileResponse {
        var userNullable: UserDetailResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Example: {"user":null} fails here with unexpectedNull.
                0 -> userNullable = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user",
                    "user",
                    reader
                )
            }
        }
        reader.endObject()
        // The object is built only when user was read. Otherwise missingProperty is thrown; for
        // example, {} fails on user.
        return userNullable?.let { ProfileResponse(user = it) }
            ?: throw Util.missingProperty("user", "user", reader)
    }

    /**
     * Rejects a null value; callers that may pass null need nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ProfileResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileResponse)"
}

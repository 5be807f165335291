/*
 * Reads and writes the one-key JSON object {"user":{…}} as MyProfileResponse, handing the inner
 * object to a MyUserDetailResponse adapter from Moshi. Unknown keys are skipped, and the result is
 * built only if user appeared with a non-null value.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class MyProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyProfileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")
    private val userAdapter: JsonAdapter<MyUserDetailResponse> = moshi.adapter(MyUserDetailResponse::class.java, emptySet(), "user")
    override fun fromJson(reader: JsonReader): MyProfileResponse {
        reader.beginObject()
        var user: MyUserDetailResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull. A missing key gets through the loop and fails
                // later at missingProperty, so for {} the loop never runs and the user check
                // throws.
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // The unknown name is still unread, so it must be skipped before its value or
                    // the reader would be out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (user == null) throw Util.missingProperty("user", "user", reader)
        return MyProfileResponse(user)
    }

    override fun toJson(writer: JsonWriter, value: MyProfileResponse?) {
        val nonNull = Objects.requireNonNull<MyProfileResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, nonNull.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyProfileResponse)"
}

/*
 * Reads and writes LoginResultResponse as a JSON object with the keys status and
 * isNewlyRegistered. fromJson collects the values in any order, ignores extra keys and requires
 * both before it builds the result. toJson writes status first and then the flag. The String and
 * Boolean adapters come from Moshi once, when the adapter is constructed.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResultResponse>() {

    /**
     * Index 0 is status and 1 is isNewlyRegistered, matching the when branches below.
     */
    private val options = JsonReader.Options.of("status", "isNewlyRegistered")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isNewlyRegistered")

    override fun fromJson(reader: JsonReader): LoginResultResponse? {
        var status: String? = null
        var isNewlyRegistered: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // A JSON null for the flag is rejected rather than treated as false.
                1 -> isNewlyRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewlyRegistered", "isNewlyRegistered", reader)
                -1 -> {
                    // After -1 the unknown name is still unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":"ok"} throws here because isNewlyRegistered was never set.
        return LoginResultResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            isNewlyRegistered = isNewlyRegistered ?: throw Util.missingProperty("isNewlyRegistered", "isNewlyRegistered", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginResultResponse?) {
        // Null input is refused, so a nullable value must go through nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("isNewlyRegistered")
        booleanAdapter.toJson(writer, value_.isNewlyRegistered)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginResultResponse)"
}

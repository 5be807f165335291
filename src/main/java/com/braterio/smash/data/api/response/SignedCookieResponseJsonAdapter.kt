/*
 * Reads and writes SignedCookieResponse as a one-field JSON object whose key is "cookies".
 * fromJson keeps the value in a local and checks that it is present only after the object closes.
 * toJson writes the same key back.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignedCookieResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignedCookieResponse>() {

    /**
     * Holds only the JSON key "cookies", so index 0 means that key and -1 means any other.
     */
    val options: JsonReader.Options = JsonReader.Options.of("cookies")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cookie")

    override fun toString(): String = "GeneratedJsonAdapter(SignedCookieResponse)"

    /**
     * See [SignedCookieResponse]
     */
    override fun fromJson(reader: JsonReader): SignedCookieResponse {
        var cookie: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report both the property name cookie and the JSON key cookies, so a
                // mismatch is easy to trace.
                0 -> cookie = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cookie", "cookies", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "cookies" key, such as {}, throws missingProperty.
        return SignedCookieResponse(
            cookie = cookie ?: throw Util.missingProperty("cookie", "cookies", reader)
        )
    }

    /**
     * See [SignedCookieResponse]
     */
    override fun toJson(writer: JsonWriter, value: SignedCookieResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The JSON key is written, not the property name, so the output reads back with fromJson.
        writer.name("cookies")
        stringAdapter.toJson(writer, value.cookie)
        writer.endObject()
    }
}

/*
 * Maps a JSON object with google and apple entries to LoginAccountResponse and back. Each entry is
 * handed to a nested LoginAccountItemResponse adapter fetched from Moshi. fromJson accepts the two
 * keys in any order and skips unknown ones. toJson writes google before apple.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginAccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginAccountResponse>() {

    private val options = JsonReader.Options.of("google", "apple")
    /**
     * One adapter serves both fields because they share a type.
     */
    private val loginAccountItemResponseAdapter: JsonAdapter<LoginAccountItemResponse> =
        moshi.adapter(LoginAccountItemResponse::class.java, emptySet(), "google")

    override fun fromJson(reader: JsonReader): LoginAccountResponse? {
        var google: LoginAccountItemResponse? = null
        var apple: LoginAccountItemResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The item adapter consumes the whole nested object and fails if any of its three
                // keys is missing or null.
                0 -> google = loginAccountItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("google", "google", reader)
                1 -> apple = loginAccountItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apple", "apple", reader)
                -1 -> {
                    // Unknown keys such as a third provider are skipped with their whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"google":{...}} with no apple key reaches this point with apple null and
        // throws.
        return LoginAccountResponse(
            google = google ?: throw Util.missingProperty("google", "google", reader),
            apple = apple ?: throw Util.missingProperty("apple", "apple", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginAccountResponse?) {
        // Nulls are refused here, so a nullable field needs a nullSafe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("google")
        loginAccountItemResponseAdapter.toJson(writer, value_.google)
        writer.name("apple")
        loginAccountItemResponseAdapter.toJson(writer, value_.apple)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginAccountResponse)"
}

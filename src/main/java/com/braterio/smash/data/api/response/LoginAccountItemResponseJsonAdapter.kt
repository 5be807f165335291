/*
 * Converts JSON objects to and from LoginAccountItemResponse using the keys presentation, name and
 * isConnect. fromJson reads the keys in any order into nullable locals and builds the object only
 * after endObject. toJson writes the keys in a fixed order. One String adapter serves both text
 * fields and a Boolean adapter serves isConnect, both fetched once from Moshi at construction.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginAccountItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginAccountItemResponse>() {

    /**
     * The position of each name here is what selectName returns, so the when branches 0, 1 and 2
     * depend on this order.
     */
    private val options = JsonReader.Options.of("presentation", "name", "isConnect")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "presentation")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isConnect")

    override fun fromJson(reader: JsonReader): LoginAccountItemResponse? {
        // Null here means the key has not been seen yet; a repeated key overwrites the earlier
        // value.
        var presentation: String? = null
        var name: String? = null
        var isConnect: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key fails only after the
                // whole object is read.
                0 -> presentation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentation", "presentation", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> isConnect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConnect", "isConnect", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"a","isConnect":true} leaves presentation null, so a
        // missing-property error is thrown here.
        return LoginAccountItemResponse(
            presentation = presentation ?: throw Util.missingProperty("presentation", "presentation", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isConnect = isConnect ?: throw Util.missingProperty("isConnect", "isConnect", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginAccountItemResponse?) {
        // A null value is rejected; callers who need JSON null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("presentation")
        stringAdapter.toJson(writer, value_.presentation)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isConnect")
        booleanAdapter.toJson(writer, value_.isConnect)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginAccountItemResponse)"
}

/*
 * Converts AppMessageItemResponse to and from JSON with Moshi. Reading matches each key against
 * options and stores the value, decoded by one shared String adapter, in a nullable local. The
 * object is built only after endObject, once every local has been checked. Writing emits the four
 * fields in a fixed order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppMessageItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppMessageItemResponse>() {
    /**
     * The position of each name is the index selectName returns (name 0, actionText 3), so
     * reordering this list means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "imageUrl", "actionUrl",
	    "actionText")

    /**
     * All four fields share this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(AppMessageItemResponse)"
    override fun fromJson(reader: JsonReader): AppMessageItemResponse {
        var name: String? = null
        var imageUrl: String? = null
        var actionUrl: String? = null
        var actionText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once, while a repeated key
                // simply overwrites the earlier value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
		                "name", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
		                "imageUrl", reader)
                2 -> actionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionUrl",
		                "actionUrl", reader)
                3 -> actionText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionText",
		                "actionText", reader)
                -1 -> {
                    // An unknown key such as "extra": 1 yields -1 and is skipped together with its
                    // value, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws a missing-property error,
        // which names the first absent field in argument order.
        return AppMessageItemResponse(name ?: throw Util.missingProperty("name", "name", reader),
	        imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
	        actionUrl ?: throw Util.missingProperty("actionUrl", "actionUrl", reader),
	        actionText ?: throw Util.missingProperty("actionText", "actionText", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AppMessageItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("actionUrl")
        stringAdapter.toJson(writer, value_.actionUrl)
        writer.name("actionText")
        stringAdapter.toJson(writer, value_.actionText)
        writer.endObject()
    }
}

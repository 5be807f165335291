/*
 * Converts between JSON objects and LiveInPickItemResponse, which has eight required fields. There
 * are three adapters, one each for Long, String and Boolean, and each is shared by every field of
 * its type. fromJson stores each field in a nullable local while it reads names in any order, then
 * builds the object after endObject. A field whose value is null throws unexpectedNull as soon as
 * it is read, and a field that is absent throws missingProperty when the object is built. toJson
 * writes all eight keys in a fixed order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveInPickItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveInPickItemResponse>() {
    /**
     * The when branches below depend on the indexes 0 to 7 that follow this order; reordering
     * names without changing the branches would send values into the wrong fields. For example,
     * "channelId" is index 5, so it is read with longAdapter into channelId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "thumbnailImageUrl", "isPublic",
        "liveInfoId", "channelId", "channelName", "channelIconImageUrl"
    )

    /**
     * Shared by id, liveInfoId and channelId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by name, thumbnailImageUrl, channelName and channelIconImageUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPublic")

    override fun fromJson(reader: JsonReader): LiveInPickItemResponse {
        // Each local stays null until its key is read, which is how absent keys are detected at
        // the end.
        var id: Long? = null
        var name: String? = null
        var thumbnailImageUrl: String? = null
        var isPublic: Boolean? = null
        var liveInfoId: Long? = null
        var channelId: Long? = null
        var channelName: String? = null
        var channelIconImageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws at once, naming the field and the reader's
                // path. A repeated key overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> thumbnailImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailImageUrl", "thumbnailImageUrl", reader)
                3 -> isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic", "isPublic", reader)
                4 -> liveInfoId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveInfoId", "liveInfoId", reader)
                5 -> channelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                6 -> channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName", "channelName", reader)
                7 -> channelIconImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelIconImageUrl", "channelIconImageUrl", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped, and their whole value is consumed whether it is
                    // nested or not.
                    reader.skipValue()
                }
            }
        }
        // Runs before the required-field checks, so the whole object is consumed even when
        // construction then fails.
        reader.endObject()

        // The first missing field in this argument order is the one reported; an object that lacks
        // both name and channelId reports name.
        return LiveInPickItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            thumbnailImageUrl = thumbnailImageUrl ?: throw Util.missingProperty("thumbnailImageUrl", "thumbnailImageUrl", reader),
            isPublic = isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
            liveInfoId = liveInfoId ?: throw Util.missingProperty("liveInfoId", "liveInfoId", reader),
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            channelName = channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
            channelIconImageUrl = channelIconImageUrl ?: throw Util.missingProperty("channelIconImageUrl", "channelIconImageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveInPickItemResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as options, each through the adapter for its type.
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("thumbnailImageUrl"); stringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("isPublic"); booleanAdapter.toJson(writer, value.isPublic)
        writer.name("liveInfoId"); longAdapter.toJson(writer, value.liveInfoId)
        writer.name("channelId"); longAdapter.toJson(writer, value.channelId)
        writer.name("channelName"); stringAdapter.toJson(writer, value.channelName)
        writer.name("channelIconImageUrl"); stringAdapter.toJson(writer, value.channelIconImageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveInPickItemResponse)"
}

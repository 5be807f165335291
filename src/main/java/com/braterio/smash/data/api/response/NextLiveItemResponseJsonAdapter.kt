/*
 * Converts between JSON objects and NextLiveItemResponse using Moshi's streaming reader and
 * writer. fromJson walks the object's keys once, matching each key against a fixed name table and
 * handing its value to one of three typed adapters; unknown keys are skipped. All six properties
 * are required and non-null, so reading fails on an explicit null or on a missing key. toJson
 * writes the same six keys in a fixed order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class NextLiveItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NextLiveItemResponse>() {
    /**
     * The order of these names fixes the index that selectName returns, from id at 0 to endTime at
     * 5, and that index must match the when branches below.
     */
    private val options = JsonReader.Options.of("id", "name", "thumbnailUrl", "channelLogoImageUrl", "startTime", "endTime")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * One Date adapter serves both startTime and endTime, just as the String adapter serves all
     * three text fields.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): NextLiveItemResponse? {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var thumbnailUrl: String? = null
        var channelLogoImageUrl: String? = null
        var startTime: Date? = null
        var endTime: Date? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws here at once, while a repeated key simply
                // overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                3 -> channelLogoImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelLogoImageUrl", "channelLogoImageUrl", reader)
                4 -> startTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                5 -> endTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so the
                    // name and then its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the whole object is read, in argument order, so for
        // {"id":5} the error names name, the first absent property.
        return NextLiveItemResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
            channelLogoImageUrl ?: throw Util.missingProperty("channelLogoImageUrl", "channelLogoImageUrl", reader),
            startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NextLiveItemResponse?) {
        // Null input is rejected, so writing a nullable value needs this adapter wrapped in
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("channelLogoImageUrl")
        stringAdapter.toJson(writer, value.channelLogoImageUrl)
        writer.name("startTime")
        dateAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        dateAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "NextLiveItemResponse" + ")"
}

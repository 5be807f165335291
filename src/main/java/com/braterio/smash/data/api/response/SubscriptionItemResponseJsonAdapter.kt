/*
 * Reads and writes SubscriptionItemResponse as a JSON object of five required strings, using one
 * shared String adapter. fromJson matches keys against options, keeps each value in a nullable
 * local and skips names it does not know. Once the object is closed, it constructs the response
 * and throws for any of the five keys that never appeared. toJson emits the same five keys in
 * declaration order, so an object it writes reads back to an equal value.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionItemResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SubscriptionItemResponse>() {
    /**
     * The index of each name is the case number in fromJson's when, so inserting a name shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("planName", "paymentMethod",
            "annotation", "linkText", "linkUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "planName")

    override fun fromJson(reader: JsonReader): SubscriptionItemResponse {
        return reader.run {
            var _reader = reader
            _reader.beginObject()
            var planName: String? = null
            var paymentMethod: String? = null
            // The Kotlin property is annotation, but this local and the first argument of both
            // error helpers use annotation_. Messages about this field therefore show that name
            // beside the JSON key annotation.
            var annotation_: String? = null
            var linkText: String? = null
            var linkUrl: String? = null
            while (_reader.hasNext()) {
                // Case -1 covers any key outside options; skipName and skipValue consume it,
                // including nested objects or arrays, so the loop stays aligned on the next key.
                when (_reader.selectName(options)) {
                    0 -> planName = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                            "planName", "planName", _reader)
                    1 -> paymentMethod = stringAdapter.fromJson(_reader)
                            ?: throw Util.unexpectedNull("paymentMethod", "paymentMethod", _reader)
                    2 -> annotation_ = stringAdapter.fromJson(_reader) ?: throw
                            Util.unexpectedNull("annotation_", "annotation", _reader)
                    3 -> linkText = stringAdapter.fromJson(_reader)
                            ?: throw Util.unexpectedNull("linkText", "linkText", _reader)
                    4 -> linkUrl = stringAdapter.fromJson(_reader)
                            ?: throw Util.unexpectedNull("linkUrl", "linkUrl", _reader)
                    -1 -> {
                        // Unknown name, skip it.
                        _reader.skipName()
                        _reader.skipValue()
                    }
                }
            }
            _reader.endObject()
            // Fields are checked in argument order, so with both planName and linkUrl absent, the
            // error reports planName first.
            SubscriptionItemResponse(
                    planName = planName ?: throw Util.missingProperty("planName", "planName",
                            _reader),
                    paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
                            "paymentMethod", _reader),
                    annotation = annotation_ ?: throw Util.missingProperty("annotation_",
                            "annotation", _reader),
                    linkText = linkText ?: throw Util.missingProperty("linkText", "linkText",
                            _reader),
                    linkUrl = linkUrl ?: throw Util.missingProperty("linkUrl", "linkUrl", _reader)
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: SubscriptionItemResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("planName")
            stringAdapter.toJson(this, value.planName)
            name("paymentMethod")
            stringAdapter.toJson(this, value.paymentMethod)
            name("annotation")
            stringAdapter.toJson(this, value.annotation)
            name("linkText")
            stringAdapter.toJson(this, value.linkText)
            name("linkUrl")
            stringAdapter.toJson(this, value.linkUrl)
            endObject()
        }

    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionItemResponse)"
}

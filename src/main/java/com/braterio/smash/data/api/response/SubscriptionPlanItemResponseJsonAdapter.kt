/*
 * Reads and writes SubscriptionPlanItemResponse, whose JSON object mixes a long id, three strings
 * and an int freeTrial. The Kotlin productId is carried under the wire key product_id. One adapter
 * per value type is fetched from Moshi when this adapter is built and is reused for every call.
 * fromJson fills nullable locals in whatever order the keys arrive and builds the item after
 * endObject. toJson writes the keys back in a fixed order and uses product_id again, so a round
 * trip keeps the wire names.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionPlanItemResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SubscriptionPlanItemResponse>() {
    /**
     * Options must use the wire key product_id, not productId; an incoming productId key would
     * land in the -1 branch, be skipped and then fail as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "product_id", "priceNotation", "freeTrial")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * freeTrial goes through an Int adapter, so a number that is not a whole int, such as 1.5,
     * fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "freeTrial")

    override fun fromJson(reader: JsonReader): SubscriptionPlanItemResponse {
        return reader.run {
            var _reader = reader
            _reader.beginObject()
            var id: Long? = null
            var name: String? = null
            var productId: String? = null
            var priceNotation: String? = null
            var freeTrial: Int? = null
            while (_reader.hasNext()) {
                when (_reader.selectName(options)) {
                    // State for one read lives only in these locals; the adapter's own fields are
                    // fixed at construction.
                    0 -> id = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id",
                            "id", _reader)
                    1 -> name = stringAdapter.fromJson(_reader) ?: throw
                    Util.unexpectedNull("name", "name", _reader)
                    2 -> productId = stringAdapter.fromJson(_reader) ?: throw
                    // Errors name both spellings: productId for the property and product_id for
                    // the JSON key.
                    Util.unexpectedNull("productId", "product_id", _reader)
                    3 -> priceNotation = stringAdapter.fromJson(_reader) ?: throw
                    Util.unexpectedNull("priceNotation", "priceNotation", _reader)
                    4 -> freeTrial = intAdapter.fromJson(_reader)
                            ?: throw Util.unexpectedNull("freeTrial", "freeTrial", _reader)
                    -1 -> {
                        // Unknown name, skip it.
                        _reader.skipName()
                        _reader.skipValue()
                    }
                }
            }
            _reader.endObject()
            SubscriptionPlanItemResponse(
                    id = id ?: throw Util.missingProperty("id", "id", _reader),
                    name = name ?: throw Util.missingProperty("name", "name", _reader),
                    productId = productId ?: throw Util.missingProperty("productId", "product_id",
                            _reader),
                    priceNotation = priceNotation ?: throw Util.missingProperty("priceNotation",
                            "priceNotation", _reader),
                    freeTrial = freeTrial ?: throw Util.missingProperty("freeTrial", "freeTrial",
                            _reader)
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: SubscriptionPlanItemResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            longAdapter.toJson(this, value.id)
            name("name")
            stringAdapter.toJson(this, value.name)
            name("product_id")
            stringAdapter.toJson(this, value.productId)
            name("priceNotation")
            stringAdapter.toJson(this, value.priceNotation)
            name("freeTrial")
            intAdapter.toJson(this, value.freeTrial)
            endObject()
        }

    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionPlanItemResponse)"
}

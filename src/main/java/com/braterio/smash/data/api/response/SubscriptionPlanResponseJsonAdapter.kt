/*
 * Reads and writes SubscriptionPlanResponse, a JSON object whose single key plans holds an array
 * of plan items. The array is handled by a list adapter that Moshi builds from the parameterized
 * type List<SubscriptionPlanItemResponse>. That list adapter hands each element to the item
 * adapter Moshi resolves for that class.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SubscriptionPlanResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SubscriptionPlanResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plans")

    private val plansAdapter: JsonAdapter<List<SubscriptionPlanItemResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SubscriptionPlanItemResponse::class.java), emptySet(), "plans")

    override fun fromJson(reader: JsonReader): SubscriptionPlanResponse {
        return reader.run {
            var _reader = reader
            _reader.beginObject()
            var plans: List<SubscriptionPlanItemResponse>? = null
            while (_reader.hasNext()) {
                when (_reader.selectName(options)) {
                    // An empty array is accepted and gives an empty list; only a JSON null or an
                    // absent plans key is rejected.
                    0 -> plans = plansAdapter.fromJson(_reader) ?: throw
                    Util.unexpectedNull("plans", "plans", _reader)
                    -1 -> {
                        // Unknown name, skip it.
                        _reader.skipName()
                        _reader.skipValue()
                    }
                }
            }
            _reader.endObject()
            SubscriptionPlanResponse(
                    plans = plans ?: throw Util.missingProperty("plans", "plans", _reader)
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: SubscriptionPlanResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("plans")
            // The list goes out as a JSON array under plans, so toJson and fromJson mirror each
            // other.
            plansAdapter.toJson(this, value.plans)
            endObject()
        }

    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionPlanResponse)"
}

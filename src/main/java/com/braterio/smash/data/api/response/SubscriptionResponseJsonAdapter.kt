/*
 * Converts between a JSON object and SubscriptionResponse through Moshi. Its one required field is
 * a list, and the list is handled by an adapter taken from the Moshi instance at construction.
 * fromJson walks the object's names, keeps the matching value and skips the rest. It builds the
 * result only after endObject. toJson writes the single name-value pair back.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptions")

  /**
   * Asks Moshi once per instance for a List<SubscriptionItemResponse> adapter, so each element is
   * converted by whatever adapter Moshi supplies for SubscriptionItemResponse.
   */
  private val subscriptionsAdapter:
      JsonAdapter<List<SubscriptionItemResponse>> =
      moshi.adapter(newParameterizedType(List::class.java, SubscriptionItemResponse::class.java),
      emptySet(), "subscriptions")

  override fun fromJson(reader: JsonReader): SubscriptionResponse? {
    var subscriptions: List<SubscriptionItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for subscriptions and -1 for any other name; if the key appears
      // twice, the later list replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> subscriptions =
            subscriptionsAdapter.fromJson(reader) ?:
                throw unexpectedNull("subscriptions", "subscriptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, leaves subscriptions null and throws a
    // JsonDataException here instead of returning null.
    return SubscriptionResponse(
        subscriptions = subscriptions ?:
            throw missingProperty("subscriptions", "subscriptions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    subscriptionsAdapter.toJson(writer, value_.subscriptions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionResponse)"
}

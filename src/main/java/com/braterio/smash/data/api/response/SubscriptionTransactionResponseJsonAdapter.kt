/*
 * Maps a JSON object with one string key, transactionId, to SubscriptionTransactionResponse and
 * back, using Moshi's String adapter. Reading loops over the object's names, keeps only
 * transactionId and checks at the end that it was seen.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscriptionTransactionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionTransactionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transactionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transactionId")

  override fun fromJson(reader: JsonReader): SubscriptionTransactionResponse? {
    var transactionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for transactionId throws unexpectedNull at once; any other key is skipped
      // together with its value.
      when (reader.selectName(options)) {
        0 -> transactionId =
            stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("transactionId", "transactionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If transactionId never appeared, for example in {"id":"x"}, the missing key is reported here
    // as a JsonDataException.
    return SubscriptionTransactionResponse(
        transactionId = transactionId ?: throw missingProperty("transactionId", "transactionId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionTransactionResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionId")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }

  /**
   * The capacity 53 equals the output length: 21 characters for "GeneratedJsonAdapter(", 31 for
   * the class name and 1 for the closing parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SubscriptionTransactionResponse").append(')') }
}

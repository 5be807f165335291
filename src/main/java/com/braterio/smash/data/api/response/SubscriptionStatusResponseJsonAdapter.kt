/*
 * Reads and writes SubscriptionStatusResponse as a flat JSON object with the keys isPaidMember,
 * isKddiBundle and property. fromJson stores each value in a nullable local while walking the
 * object. It then requires all three when building the result, so both a JSON null and an absent
 * key end in a JsonDataException. toJson writes the keys in that same fixed order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscriptionStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isPaidMember", "isKddiBundle",
      "property")

  /**
   * One Boolean adapter serves both isPaidMember and isKddiBundle; the third argument only names
   * the field in lookup errors and does not tie the adapter to it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaidMember")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "property")

  override fun fromJson(reader: JsonReader): SubscriptionStatusResponse? {
    var isPaidMember: Boolean? = null
    var isKddiBundle: Boolean? = null
    var property_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order given to Options.of: 0 is isPaidMember, 1 is isKddiBundle, 2 is
      // property. Any other key gives -1, and both its name and its whole value, nested or not,
      // are skipped so the loop stays in step.
      when (reader.selectName(options)) {
        0 -> isPaidMember =
            booleanAdapter.fromJson(reader) ?:
                throw unexpectedNull("isPaidMember", "isPaidMember", reader)
        1 -> isKddiBundle =
            booleanAdapter.fromJson(reader) ?:
                throw unexpectedNull("isKddiBundle", "isKddiBundle", reader)
        2 -> property_ =
            stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("property_", "property", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"isPaidMember":true,"isKddiBundle":false}, property_ is still null, so construction
    // throws missingProperty for property instead of producing a partial object.
    return SubscriptionStatusResponse(
        isPaidMember = isPaidMember ?:
            throw missingProperty("isPaidMember", "isPaidMember", reader),
        isKddiBundle = isKddiBundle ?:
            throw missingProperty("isKddiBundle", "isKddiBundle", reader),
        property = property_ ?: throw missingProperty("property_", "property", reader)
    )
  }

  /**
   * A null value is rejected; callers that need to write null must use the nullSafe() wrapper,
   * which deals with null before this method runs.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionStatusResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPaidMember")
    booleanAdapter.toJson(writer, value_.isPaidMember)
    writer.name("isKddiBundle")
    booleanAdapter.toJson(writer, value_.isKddiBundle)
    writer.name("property")
    stringAdapter.toJson(writer, value_.property)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionStatusResponse)"
}

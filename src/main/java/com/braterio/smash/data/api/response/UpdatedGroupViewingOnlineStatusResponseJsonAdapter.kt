/*
 * Translates between UpdatedGroupViewingOnlineStatusResponse and a JSON object carrying one
 * string, onlineUserBadge. fromJson records the value in a nullable local while iterating over
 * names. It refuses to build the object if that local stayed null. toJson emits the same single
 * key.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UpdatedGroupViewingOnlineStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatedGroupViewingOnlineStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("onlineUserBadge")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "onlineUserBadge")

  override
      fun fromJson(reader: JsonReader): UpdatedGroupViewingOnlineStatusResponse? {
    var onlineUserBadge: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only onlineUserBadge is read (index 0); an explicit null there fails immediately, while
      // other keys are skipped along with their values.
      when (reader.selectName(options)) {
        0 -> onlineUserBadge =
            stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("onlineUserBadge", "onlineUserBadge", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdatedGroupViewingOnlineStatusResponse(
        onlineUserBadge = onlineUserBadge ?: throw missingProperty("onlineUserBadge",
            "onlineUserBadge", reader)
    )
  }

  /**
   * Throws for a null value instead of writing JSON null; wrapping this adapter in nullSafe()
   * makes null values come out as null.
   */
  override fun toJson(writer: JsonWriter, value_: UpdatedGroupViewingOnlineStatusResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("onlineUserBadge")
    stringAdapter.toJson(writer, value_.onlineUserBadge)
    writer.endObject()
  }

  /**
   * 61 is the exact output length: 21 characters for the prefix, 39 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("UpdatedGroupViewingOnlineStatusResponse").append(')'
      ) }
}

/*
 * Reads and writes UpdatedUserResponse as a flat JSON object with "id" and "nickName". Keys may
 * arrive in any order: each one found is stored in a nullable local, and unknown keys are skipped.
 * Only after the object closes does the code require both values. Writing emits id first, then
 * nickName.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatedUserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatedUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nickName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickName")

  public override fun fromJson(reader: JsonReader): UpdatedUserResponse {
    var id: Long? = null
    var nickName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch number is that key's position in options, so reordering the names there would
      // send values to the wrong field. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
            "nickName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id": 5} the loop ends with nickName still null, so construction throws a
    // missing-property error naming nickName.
    return UpdatedUserResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nickName = nickName ?: throw Util.missingProperty("nickName", "nickName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdatedUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("nickName")
    stringAdapter.toJson(writer, value_.nickName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UpdatedUserResponse").append(')') }
}

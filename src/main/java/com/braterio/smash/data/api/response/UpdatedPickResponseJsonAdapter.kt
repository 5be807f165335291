/*
 * Converts UpdatedPickResponse to and from a JSON object with id and comment. It uses Moshi's
 * primitive long adapter for the number and its String adapter for the text. Values are gathered
 * into nullable locals during the name loop, and both are required when the object is built.
 * Writing emits id before comment.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UpdatedPickResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedPickResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "comment")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  override fun fromJson(reader: JsonReader): UpdatedPickResponse? {
    var id: Long? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is id and 1 is comment, following Options.of; a repeated key overwrites the
      // earlier value, and any other key is skipped with its value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> comment = stringAdapter.fromJson(reader) ?: throw unexpectedNull("comment", "comment",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, id first. For {"id":5}, comment stays null, so the second
    // check throws missingProperty for comment even though id parsed.
    return UpdatedPickResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        comment = comment ?: throw missingProperty("comment", "comment", reader)
    )
  }

  /**
   * Nulls are refused here; nullSafe() is the way to write a nullable UpdatedPickResponse.
   */
  override fun toJson(writer: JsonWriter, value_: UpdatedPickResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdatedPickResponse)"
}

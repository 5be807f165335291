/*
 * Reads and writes LiveGroupViewingItemResponse as a JSON object with five required keys. fromJson
 * matches each key by its index in options and keeps decoded values in nullable locals. It builds
 * the data class only after the object closes. toJson writes all five keys in a fixed order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [LiveGroupViewingItemResponse].
 */
public class LiveGroupViewingItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveGroupViewingItemResponse>() {
  /**
   * Indices 0 to 4 here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ownerId", "ownerNickname",
      "ownerAvatarUrl", "userCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ownerNickname")

  /**
   * userCount goes through an Int adapter, so it is read and written as a whole number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "userCount")

  public override fun fromJson(reader: JsonReader): LiveGroupViewingItemResponse {
    var id: Long? = null
    var ownerId: Long? = null
    var ownerNickname: String? = null
    var ownerAvatarUrl: String? = null
    var userCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names give -1. A repeated key overwrites its earlier value, and a JSON null
      // throws through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> ownerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId", "ownerId",
            reader)
        2 -> ownerNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerNickname",
            "ownerNickname", reader)
        3 -> ownerAvatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerAvatarUrl",
            "ownerAvatarUrl", reader)
        4 -> userCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCount",
            "userCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values are checked in argument order, so an object holding only id fails with ownerId
    // reported missing.
    return LiveGroupViewingItemResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
        ownerNickname = ownerNickname ?: throw Util.missingProperty("ownerNickname", "ownerNickname",
        reader),
        ownerAvatarUrl = ownerAvatarUrl ?: throw Util.missingProperty("ownerAvatarUrl",
        "ownerAvatarUrl", reader),
        userCount = userCount ?: throw Util.missingProperty("userCount", "userCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveGroupViewingItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Because every property is non-null, each call emits exactly these five keys.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("ownerId")
    longAdapter.toJson(writer, value_.ownerId)
    writer.name("ownerNickname")
    stringAdapter.toJson(writer, value_.ownerNickname)
    writer.name("ownerAvatarUrl")
    stringAdapter.toJson(writer, value_.ownerAvatarUrl)
    writer.name("userCount")
    intAdapter.toJson(writer, value_.userCount)
    writer.endObject()
  }

  /**
   * 47 is only a starting capacity; the builder grows to fit the whole adapter name.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LiveGroupViewingItemResponse").append(')') }
}

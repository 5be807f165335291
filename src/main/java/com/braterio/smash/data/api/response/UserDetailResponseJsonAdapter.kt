/*
 * Maps UserDetailResponse to and from a JSON object with six required keys: id, nickName,
 * signature, bio, avatarUrl and isBlocked. The four text keys share one string adapter, while id
 * and isBlocked use adapters for the primitive long and boolean types. fromJson gathers keys in
 * any order into nullable locals and builds the object only when all six were seen with non-null
 * values. toJson writes them back in the order listed in options.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDetailResponse>() {
  /**
   * Positions here are the branch numbers in fromJson, 0 for id through 5 for isBlocked, so the
   * two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nickName", "signature",
      "bio", "avatarUrl", "isBlocked")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isBlocked")

  public override fun fromJson(reader: JsonReader): UserDetailResponse {
    var id: Long? = null
    var nickName: String? = null
    var signature: String? = null
    var bio: String? = null
    var avatarUrl: String? = null
    var isBlocked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any key fails at once with an unexpected-null error instead of counting as
      // absent. A key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
            "nickName", reader)
        2 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
            "signature", reader)
        3 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio", "bio", reader)
        4 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl",
            "avatarUrl", reader)
        5 -> isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
            "isBlocked", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after endObject. A body missing just avatarUrl is therefore
    // read to the end before failing with a missing-property error for that key.
    return UserDetailResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nickName = nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        bio = bio ?: throw Util.missingProperty("bio", "bio", reader),
        avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatarUrl", reader),
        isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserDetailResponse?) {
    // A null value is rejected rather than written as JSON null, so callers who need null output
    // must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("nickName")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("bio")
    stringAdapter.toJson(writer, value_.bio)
    writer.name("avatarUrl")
    stringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("isBlocked")
    booleanAdapter.toJson(writer, value_.isBlocked)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserDetailResponse").append(')') }
}

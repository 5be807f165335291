/*
 * Converts between UpdatedProfileResponse and a JSON object with a single "user" key, handing the
 * nested value to the adapter Moshi supplies for MyUserDetailResponse. Reading keeps the value in
 * a nullable local and checks it only once the object is closed.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatedProfileResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatedProfileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userAdapter: JsonAdapter<MyUserDetailResponse> =
      moshi.adapter(MyUserDetailResponse::class.java, emptySet(), "user")

  public override fun fromJson(reader: JsonReader): UpdatedProfileResponse {
    var user: MyUserDetailResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "user" and -1 for any other key. An explicit JSON null under "user"
      // throws at once rather than being stored.
      when (reader.selectName(options)) {
        0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without a "user" key, such as {}, reaches here with user still null and fails with a
    // missing-property error.
    return UpdatedProfileResponse(
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdatedProfileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpdatedProfileResponse").append(')') }
}

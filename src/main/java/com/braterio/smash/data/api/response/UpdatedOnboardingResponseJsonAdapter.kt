/*
 * Reads and writes UpdatedOnboardingResponse, whose only field is the nested object under user.
 * The nested object goes to the UpdatedUserResponse adapter that Moshi provides. This class
 * handles only the outer braces, unknown keys and the required-field checks.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UpdatedOnboardingResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatedOnboardingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  /**
   * Resolved once at construction, so Moshi throws while this adapter is being created if it
   * cannot supply an adapter for UpdatedUserResponse.
   */
  private val userAdapter: JsonAdapter<UpdatedUserResponse> = moshi.adapter(UpdatedUserResponse::class.java,
      emptySet(), "user")

  override fun fromJson(reader: JsonReader): UpdatedOnboardingResponse? {
    var user: UpdatedUserResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // userAdapter consumes the whole nested value, so the loop resumes at the next outer key.
        0 -> user =
            userAdapter.fromJson(reader) ?:
                throw unexpectedNull("user", "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An outer object without user, such as {}, throws here rather than returning null.
    return UpdatedOnboardingResponse(
        user = user ?: throw missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatedOnboardingResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdatedOnboardingResponse)"
}

/*
 * Converts a page of comment picks between JSON and LivePickCommentsResponse, reading the hasNext
 * flag and the picks array in any key order. Each array element is decoded by the adapter Moshi
 * supplies for LivePickCommentItemResponse, and unknown keys are skipped.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LivePickCommentsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LivePickCommentsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "picks")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasNext")

  /**
   * The list type is built with Types.newParameterizedType so Moshi knows the element type at
   * runtime despite generic erasure.
   */
  private val listOfLivePickCommentItemResponseAdapter:
      JsonAdapter<List<LivePickCommentItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LivePickCommentItemResponse::class.java), emptySet(), "picks")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LivePickCommentsResponse").append(')') }

  /**
   * Both keys are required, so a missing hasNext is an error rather than false. An empty array []
   * is accepted, while a null picks fails.
   */
  override fun fromJson(reader: JsonReader): LivePickCommentsResponse {
    var hasNext: Boolean? = null
    var picks: List<LivePickCommentItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hasNext = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasNext", "hasNext", reader)
        1 -> picks = listOfLivePickCommentItemResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("picks", "picks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LivePickCommentsResponse(
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
        picks = picks ?: throw Util.missingProperty("picks", "picks", reader)
    )
  }

  /**
   * hasNext is written before picks, and a null top-level value throws instead of producing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value: LivePickCommentsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.name("picks")
    listOfLivePickCommentItemResponseAdapter.toJson(writer, value.picks)
    writer.endObject()
  }
}

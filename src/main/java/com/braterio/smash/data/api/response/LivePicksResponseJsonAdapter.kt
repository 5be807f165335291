/*
 * Converts a page of live picks between JSON and LivePicksResponse. Keys may arrive in any order
 * and unknown ones are skipped, but hasNext and picks must both be present and non-null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LivePicksResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LivePicksResponse>() {
  /**
   * Index 0 is hasNext and 1 is picks, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "picks")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasNext")

  /**
   * Element decoding is delegated to the adapter Moshi resolves for the nested
   * PickDetailItemResponse.LivePickDetailItemResponse type, so an element that fails to decode
   * fails the whole page.
   */
  private val listOfLivePickDetailItemResponseAdapter:
      JsonAdapter<List<PickDetailItemResponse.LivePickDetailItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PickDetailItemResponse.LivePickDetailItemResponse::class.java), emptySet(), "picks")

  /**
   * 38 is only the builder's starting capacity, and the text grows past it if needed.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LivePicksResponse").append(')') }

  /**
   * For example, {"hasNext":true,"picks":[]} yields an empty page with hasNext true, while
   * {"picks":[]} throws through missingProperty once the object has been read.
   */
  override fun fromJson(reader: JsonReader): LivePicksResponse {
    var hasNext: Boolean? = null
    var picks: List<PickDetailItemResponse.LivePickDetailItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hasNext = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasNext", "hasNext", reader)
        1 -> picks = listOfLivePickDetailItemResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("picks", "picks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LivePicksResponse(
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
        picks = picks ?: throw Util.missingProperty("picks", "picks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LivePicksResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.name("picks")
    listOfLivePickDetailItemResponseAdapter.toJson(writer, value.picks)
    writer.endObject()
  }
}

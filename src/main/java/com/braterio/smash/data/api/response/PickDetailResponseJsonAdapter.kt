/*
 * Reads and writes the top-level pick detail response, a JSON object whose only required member
 * "pick" is delegated to Moshi's adapter for PickDetailUserItemResponse.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PickDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pick")

  private val pickAdapter: JsonAdapter<PickDetailUserItemResponse> =
      moshi.adapter(PickDetailUserItemResponse::class.java, emptySet(), "pick")

  /**
   * Unknown names are skipped, and a null or absent "pick" fails, the first through unexpectedNull
   * and the second only after endObject.
   */
  override fun fromJson(reader: JsonReader): PickDetailResponse {
    var pick: PickDetailUserItemResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pick = pickAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pick", "pick",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PickDetailResponse(
        pick = pick ?: throw Util.missingProperty("pick", "pick", reader)
    )
  }

  /**
   * Throws on a null value; a non-null value produces an object with the single "pick" name.
   */
  override fun toJson(writer: JsonWriter, value_: PickDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pick")
    pickAdapter.toJson(writer, value_.pick)
    writer.endObject()
  }

  /**
   * Labels the adapter by its target type for display.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PickDetailResponse").append(')') }
}

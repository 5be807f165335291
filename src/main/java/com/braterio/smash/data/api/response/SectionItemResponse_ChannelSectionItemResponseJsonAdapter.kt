/*
 * Reads and writes ChannelSectionItemResponse JSON, delegating each field to an adapter fetched
 * once from the Moshi instance at construction. fromJson walks the object's names, matches each
 * against options by index, and collects values into nullable locals. It builds the data class
 * only after endObject, and throws if id, type or title never appeared. toJson writes the four
 * keys in a fixed order, reusing one string adapter for both type and title.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SectionItemResponse_ChannelSectionItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionItemResponse.ChannelSectionItemResponse>() {
  /**
   * The index order here fixes the numbers the when in fromJson matches: 0 id, 1 type, 2 title, 3
   * channels. Reordering one list without the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "channels")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * The "type" argument only labels this adapter; the same instance also reads and writes title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val channelsAdapter: JsonAdapter<List<ChannelItemResponse>?> =
      moshi.adapter(
      Types.newParameterizedType(List::class.java, ChannelItemResponse::class.java),
      emptySet(), "channels")

  /**
   * 68 is the StringBuilder's initial capacity and equals the built text's length: 21 for the
   * prefix, 46 for the class name, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("SectionItemResponse.ChannelSectionItemResponse")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): SectionItemResponse.ChannelSectionItemResponse {
    var id1: Long? = null
    var type: String? = null
    var title1: String? = null
    var channels: List<ChannelItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id, type or title throws at once, while a null channels value
        // is stored. A repeated key overwrites the earlier value.
        0 -> id1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> title1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> channels = channelsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here as missing, which is distinct from the
    // unexpectedNull error above; an absent channels is left null.
    return SectionItemResponse.ChannelSectionItemResponse(
        id = id1 ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title1 ?: throw Util.missingProperty("title", "title", reader),
        channels = channels
    )
  }

  override fun toJson(writer: JsonWriter, value: SectionItemResponse.ChannelSectionItemResponse?) {
    // Null is rejected rather than written as JSON null; a nullSafe() wrapper must intercept it
    // first.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Writes the id value, then the "type" name.
    longAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("channels")
    // When channels is null, the key is kept or dropped according to the writer's serializeNulls
    // setting.
    channelsAdapter.toJson(writer, value.channels)
    writer.endObject()
  }
}

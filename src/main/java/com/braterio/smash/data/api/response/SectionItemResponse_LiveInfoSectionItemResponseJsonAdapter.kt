/*
 * Serializes LiveInfoSectionItemResponse and parses it back, relying on a long adapter, a shared
 * string adapter and a list adapter for broadcasts, all obtained from Moshi once. Parsing reads
 * names one by one, maps them through options to an index, and stores each value in a nullable
 * local. Only after the closing brace does it build the object, throwing if id, type or title is
 * absent. Writing emits the four keys in a fixed sequence and leaves null handling for broadcasts
 * to the writer.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SectionItemResponse_LiveInfoSectionItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionItemResponse.LiveInfoSectionItemResponse>() {
  /**
   * The when in fromJson depends on this order: 0 id, 1 type, 2 title, 3 broadcasts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "broadcasts")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Each element of the broadcasts array is read and written through the adapter Moshi provides
   * for LiveInfoItemResponse.
   */
  private val broadcastsAdapter: JsonAdapter<List<LiveInfoItemResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LiveInfoItemResponse::class.java), emptySet(), "broadcasts")

  /**
   * The capacity is 69, one more than the sibling adapters, because LiveInfo is one letter longer
   * than Channel or Episode: 21 + 47 + 1.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("SectionItemResponse.LiveInfoSectionItemResponse")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): SectionItemResponse.LiveInfoSectionItemResponse {
    var id1: Long? = null
    var type: String? = null
    var title1: String? = null
    var broadcasts: List<LiveInfoItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id, type and title throw immediately on a JSON null; broadcasts stores null as is. A
        // duplicate key replaces the earlier value.
        0 -> id1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> title1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> broadcasts = broadcastsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name and its value, including any nested object or array, are consumed so
          // the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that were never present fail here with missingProperty, after the whole
    // object has been consumed.
    return SectionItemResponse.LiveInfoSectionItemResponse(
        id = id1 ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title1 ?: throw Util.missingProperty("title", "title", reader),
        broadcasts = broadcasts
    )
  }

  override fun toJson(writer: JsonWriter, value: SectionItemResponse.LiveInfoSectionItemResponse?) {
    // Writing null is refused here; callers wrap the adapter in nullSafe() to allow it.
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
    writer.name("broadcasts")
    // If broadcasts is null, the writer's serializeNulls setting decides whether the key is
    // emitted.
    broadcastsAdapter.toJson(writer, value.broadcasts)
    writer.endObject()
  }
}

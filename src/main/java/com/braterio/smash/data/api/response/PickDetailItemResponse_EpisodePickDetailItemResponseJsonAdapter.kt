/*
 * Converts an episode pick detail JSON object to and from EpisodePickDetailItemResponse with
 * Moshi. fromJson walks the object's names, maps each to an index through the options table, and
 * hands each value to one of the typed adapters fetched once from Moshi at construction. After the
 * object is closed it checks the required values and builds the response. toJson writes the same
 * eleven names in a fixed order with the same adapters, so output read back through fromJson gives
 * the same fields.
 */
package com.braterio.smash.data.api.response

import com.braterio.smash.data.api.response.PickDetailItemResponse.EpisodePickDetailItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class PickDetailItemResponse_EpisodePickDetailItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodePickDetailItemResponse>() {
  /**
   * Each name's position here is the index selectName returns, and the when branches in fromJson
   * depend on those positions, so adding or reordering a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "comment",
      "thumbnailImageUrl", "streamingUrl", "postedAt", "pickType", "media", "permission",
      "permissionSupplement", "shareText", "episode")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * nullableStringAdapter and stringAdapter both come from Moshi's String adapter; the difference
   * is that every use of stringAdapter turns a null result into an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "thumbnailImageUrl")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered or this lookup fails when the adapter is constructed.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "postedAt")

  private val episodeAdapter: JsonAdapter<EpisodeInPickItemResponse> =
      moshi.adapter(EpisodeInPickItemResponse::class.java, emptySet(), "episode")

  override fun fromJson(reader: JsonReader): EpisodePickDetailItemResponse {
    // Every local starts as null, so after the loop a null required value means its name never
    // appeared.
    var id: Long? = null
    var comment: String? = null
    var thumbnailImageUrl: String? = null
    var streamingUrl: String? = null
    var postedAt: Date? = null
    var pickType: String? = null
    var media: String? = null
    var permission: String? = null
    var permissionSupplement: String? = null
    var shareText: String? = null
    var episode: EpisodeInPickItemResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"id":7,"media":"x","extra":1}, selectName returns 0 for "id", 6 for "media" and -1
      // for "extra". A repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required name fails here at once through unexpectedNull. An
        // absent name fails later through missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // For comment, streamingUrl, shareText and episode, an explicit null and an absent name
        // both leave null, so the two cases can't be told apart.
        1 -> comment = nullableStringAdapter.fromJson(reader)
        2 -> thumbnailImageUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("thumbnailImageUrl", "thumbnailImageUrl", reader)
        3 -> streamingUrl = nullableStringAdapter.fromJson(reader)
        4 -> postedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedAt",
            "postedAt", reader)
        5 -> pickType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickType",
            "pickType", reader)
        6 -> media = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media",
            reader)
        7 -> permission = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("permission", "permission", reader)
        8 -> permissionSupplement = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("permissionSupplement", "permissionSupplement", reader)
        9 -> shareText = nullableStringAdapter.fromJson(reader)
        10 -> episode = episodeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the name keeps the reader on a name at the start of the next
          // loop pass.
          reader.skipValue()
        }
      }
    }
    // Closing the object first means the missing-property checks below only run after the whole
    // object has been consumed.
    reader.endObject()
    // The seven required values are checked in constructor order, so with both id and media absent
    // the error names id.
    return EpisodePickDetailItemResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        comment = comment,
        thumbnailImageUrl = thumbnailImageUrl ?: throw Util.missingProperty("thumbnailImageUrl",
            "thumbnailImageUrl", reader),
        streamingUrl = streamingUrl,
        postedAt = postedAt ?: throw Util.missingProperty("postedAt", "postedAt", reader),
        pickType = pickType ?: throw Util.missingProperty("pickType", "pickType", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader),
        permission = permission ?: throw Util.missingProperty("permission", "permission", reader),
        permissionSupplement = permissionSupplement ?: throw
            Util.missingProperty("permissionSupplement", "permissionSupplement", reader),
        shareText = shareText,
        episode = episode
    )
  }

  /**
   * A null value is rejected outright; wrapping this adapter with nullSafe() writes JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: EpisodePickDetailItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; whether a null actually appears depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("thumbnailImageUrl")
    stringAdapter.toJson(writer, value_.thumbnailImageUrl)
    writer.name("streamingUrl")
    nullableStringAdapter.toJson(writer, value_.streamingUrl)
    writer.name("postedAt")
    dateAdapter.toJson(writer, value_.postedAt)
    writer.name("pickType")
    stringAdapter.toJson(writer, value_.pickType)
    writer.name("media")
    stringAdapter.toJson(writer, value_.media)
    writer.name("permission")
    stringAdapter.toJson(writer, value_.permission)
    writer.name("permissionSupplement")
    stringAdapter.toJson(writer, value_.permissionSupplement)
    writer.name("shareText")
    nullableStringAdapter.toJson(writer, value_.shareText)
    writer.name("episode")
    episodeAdapter.toJson(writer, value_.episode)
    writer.endObject()
  }

  /**
   * The capacity 74 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 52 for the type name, and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("PickDetailItemResponse.EpisodePickDetailItemResponse")
          .append(')') }
}

/*
 * Converts a live pick detail JSON object to and from LivePickDetailItemResponse. It follows the
 * episode pick adapter above field for field, except that the eleventh name is "live" and is
 * parsed with the adapter Moshi supplies for LiveInPickItemResponse. fromJson gathers values by
 * option index, rejects explicit nulls on required names as they are read, and after closing the
 * object rejects required names that never appeared. toJson writes every name in options order.
 */
package com.braterio.smash.data.api.response

import com.braterio.smash.data.api.response.PickDetailItemResponse.LivePickDetailItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class PickDetailItemResponse_LivePickDetailItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LivePickDetailItemResponse>() {
  /**
   * The when branches in fromJson use these positions as their indexes, so this list and the
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "comment",
      "thumbnailImageUrl", "streamingUrl", "postedAt", "pickType", "media", "permission",
      "permissionSupplement", "shareText", "live")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  /**
   * stringAdapter is the same Moshi String adapter as nullableStringAdapter. Non-null is enforced
   * only by the checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "thumbnailImageUrl")

  /**
   * This lookup needs a Date adapter registered on the Moshi instance, because Moshi has none
   * built in for java.util.Date.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "postedAt")

  private val liveAdapter: JsonAdapter<LiveInPickItemResponse> =
      moshi.adapter(LiveInPickItemResponse::class.java, emptySet(), "live")

  override fun fromJson(reader: JsonReader): LivePickDetailItemResponse {
    // A null left in any of these after the loop means the name was absent, or, for the nullable
    // ones, possibly an explicit null.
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
    var live: LiveInPickItemResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"live":null,"id":3} the branches taken are 10 then 0. live stays null, which the
      // response allows.
      when (reader.selectName(options)) {
        // Throwing here, while the reader still points at the bad value, lets the error report
        // that JSON path.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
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
        10 -> live = liveAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so unknown keys, nested objects included, are
          // ignored.
          reader.skipValue()
        }
      }
    }
    // Absence of a required name can only be known after the last name, which is why it is checked
    // after endObject.
    reader.endObject()
    // For example, if permissionSupplement is missing, missingProperty throws even though every
    // other value was read.
    return LivePickDetailItemResponse(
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
        live = live
    )
  }

  /**
   * Non-null input only; callers that need null output use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LivePickDetailItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("live")
    // A null live is passed to liveAdapter as it is. The writer's null handling decides what is
    // emitted.
    liveAdapter.toJson(writer, value_.live)
    writer.endObject()
  }

  /**
   * The capacity 71 is 21 for the prefix, 49 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("PickDetailItemResponse.LivePickDetailItemResponse")
          .append(')') }
}

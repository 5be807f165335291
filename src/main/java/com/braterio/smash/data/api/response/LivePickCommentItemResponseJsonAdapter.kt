/*
 * Converts one comment pick between a JSON object and LivePickCommentItemResponse with Moshi's
 * streaming reader and writer. The constructor looks up one child adapter per value type once, and
 * every call reuses them. fromJson matches keys by their index in a fixed name table and holds
 * each value in a local. It builds the response only after the whole object is read, so required
 * fields are checked at the end. Only streamingUrl and shareText may be null or absent, and toJson
 * writes all fourteen keys back in table order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LivePickCommentItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LivePickCommentItemResponse>() {
  /**
   * selectName returns a key's position in this list, so id is 0 and live is 13. The when branches
   * in fromJson rely on this order, so inserting or moving a name shifts every index after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "comment",
      "thumbnailImageUrl", "userId", "userAvatarUrl", "userNickName", "streamingUrl", "postedAt",
      "pickType", "media", "permission", "permissionSupplement", "shareText", "live")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Used for every required String field. Its result is nullable, so each use is followed by an
   * unexpectedNull check that turns a JSON null into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  /**
   * Same String lookup as stringAdapter. The separate field marks the two places, streamingUrl and
   * shareText, where a null result is kept instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "streamingUrl")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered or this lookup fails when the adapter is constructed.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "postedAt")

  private val liveInPickItemResponseAdapter: JsonAdapter<LiveInPickItemResponse> =
      moshi.adapter(LiveInPickItemResponse::class.java, emptySet(), "live")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("LivePickCommentItemResponse").append(')') }

  /**
   * A key present with a JSON null throws through unexpectedNull inside the loop. A key never seen
   * throws through missingProperty after endObject. For example, an object lacking live fails only
   * after every other key has been read.
   */
  override fun fromJson(reader: JsonReader): LivePickCommentItemResponse {
    // Every local starts as null, so a null after the loop means the key never appeared. A
    // repeated key simply overwrites the earlier value.
    var id: Long? = null
    var comment: String? = null
    var thumbnailImageUrl: String? = null
    var userId: Long? = null
    var userAvatarUrl: String? = null
    var userNickName: String? = null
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
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)
        2 -> thumbnailImageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("thumbnailImageUrl", "thumbnailImageUrl", reader)
        3 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        4 -> userAvatarUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userAvatarUrl", "userAvatarUrl", reader)
        5 -> userNickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickName",
            "userNickName", reader)
        // A JSON null and an absent key both leave streamingUrl null, and it is passed on without
        // a missing-property check.
        6 -> streamingUrl = nullableStringAdapter.fromJson(reader)
        7 -> postedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedAt",
            "postedAt", reader)
        8 -> pickType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickType",
            "pickType", reader)
        9 -> media = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media",
            reader)
        10 -> permission = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission",
            "permission", reader)
        11 -> permissionSupplement = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("permissionSupplement", "permissionSupplement", reader)
        12 -> shareText = nullableStringAdapter.fromJson(reader)
        13 -> live = liveInPickItemResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("live", "live", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key and extra fields never cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in constructor-argument order. When several keys are missing,
    // the error names the first one in this list.
    return LivePickCommentItemResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        thumbnailImageUrl = thumbnailImageUrl ?: throw Util.missingProperty("thumbnailImageUrl",
            "thumbnailImageUrl", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        userAvatarUrl = userAvatarUrl ?: throw Util.missingProperty("userAvatarUrl", "userAvatarUrl",
            reader),
        userNickName = userNickName ?: throw Util.missingProperty("userNickName", "userNickName",
            reader),
        streamingUrl = streamingUrl,
        postedAt = postedAt ?: throw Util.missingProperty("postedAt", "postedAt", reader),
        pickType = pickType ?: throw Util.missingProperty("pickType", "pickType", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader),
        permission = permission ?: throw Util.missingProperty("permission", "permission", reader),
        permissionSupplement = permissionSupplement ?: throw
            Util.missingProperty("permissionSupplement", "permissionSupplement", reader),
        shareText = shareText,
        live = live ?: throw Util.missingProperty("live", "live", reader)
    )
  }

  /**
   * Writes every key unconditionally, with the same names fromJson reads, so fromJson recognises
   * each key this method emits.
   */
  override fun toJson(writer: JsonWriter, value: LivePickCommentItemResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("thumbnailImageUrl")
    stringAdapter.toJson(writer, value.thumbnailImageUrl)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("userAvatarUrl")
    stringAdapter.toJson(writer, value.userAvatarUrl)
    writer.name("userNickName")
    stringAdapter.toJson(writer, value.userNickName)
    writer.name("streamingUrl")
    // When streamingUrl is null, the writer's serializeNulls setting decides whether the key is
    // written with null or dropped.
    nullableStringAdapter.toJson(writer, value.streamingUrl)
    writer.name("postedAt")
    dateAdapter.toJson(writer, value.postedAt)
    writer.name("pickType")
    stringAdapter.toJson(writer, value.pickType)
    writer.name("media")
    stringAdapter.toJson(writer, value.media)
    writer.name("permission")
    stringAdapter.toJson(writer, value.permission)
    writer.name("permissionSupplement")
    stringAdapter.toJson(writer, value.permissionSupplement)
    writer.name("shareText")
    nullableStringAdapter.toJson(writer, value.shareText)
    writer.name("live")
    liveInPickItemResponseAdapter.toJson(writer, value.live)
    writer.endObject()
  }
}

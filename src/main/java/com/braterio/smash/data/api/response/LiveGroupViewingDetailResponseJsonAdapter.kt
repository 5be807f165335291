/*
 * Reads and writes LiveGroupViewingDetailResponse as a JSON object with twelve required keys.
 * fromJson walks the object once. It matches each key against options by index, keeps the decoded
 * value in a nullable local slot, and after the closing brace builds the data class, failing if
 * any slot is still null. Values are decoded and encoded by delegate adapters fetched from the
 * Moshi instance at construction, and fields of the same type share one delegate. toJson writes
 * the same twelve keys in a fixed order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [LiveGroupViewingDetailResponse].
 */
public class LiveGroupViewingDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveGroupViewingDetailResponse>() {
  /**
   * The order of these names fixes the indices used in the fromJson switch, so reordering them
   * without renumbering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inviteKey", "shareText",
      "ownerId", "ownerNickname", "ownerAvatarUrl", "gvRoom", "onlineUserBadge", "isAlone",
      "hasNext", "quickComments", "comments")

  /**
   * One adapter serves both id and ownerId; the trailing name only labels lookup errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inviteKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAlone")

  /**
   * The parameterized List<String> type makes Moshi resolve a collection adapter that decodes each
   * element as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "quickComments")

  /**
   * Elements are decoded by the adapter Moshi resolves for LiveCommentItemResponse, so that
   * adapter's rules apply to each comment.
   */
  private val listOfLiveCommentItemResponseAdapter:
      JsonAdapter<List<LiveCommentItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LiveCommentItemResponse::class.java),
      emptySet(), "comments")

  public override fun fromJson(reader: JsonReader): LiveGroupViewingDetailResponse {
    // Each slot stays null until its key is seen, so a null slot after the loop means the key was
    // absent.
    var id: Long? = null
    var inviteKey: String? = null
    var shareText: String? = null
    var ownerId: Long? = null
    var ownerNickname: String? = null
    var ownerAvatarUrl: String? = null
    var gvRoom: String? = null
    var onlineUserBadge: String? = null
    var isAlone: Boolean? = null
    var hasNext: Boolean? = null
    var quickComments: List<String>? = null
    var comments: List<LiveCommentItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 without consuming an unmatched
      // name. A repeated key overwrites its slot, so the last occurrence wins.
      when (reader.selectName(options)) {
        // A JSON null for any field throws through unexpectedNull instead of leaving the slot
        // empty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> inviteKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteKey",
            "inviteKey", reader)
        2 -> shareText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareText",
            "shareText", reader)
        3 -> ownerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId",
            "ownerId", reader)
        4 -> ownerNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerNickname",
            "ownerNickname", reader)
        5 -> ownerAvatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerAvatarUrl",
            "ownerAvatarUrl", reader)
        6 -> gvRoom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gvRoom", "gvRoom",
            reader)
        7 -> onlineUserBadge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlineUserBadge",
            "onlineUserBadge", reader)
        8 -> isAlone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAlone",
            "isAlone", reader)
        9 -> hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
            "hasNext", reader)
        10 -> quickComments = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quickComments",
            "quickComments", reader)
        11 -> comments = listOfLiveCommentItemResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("comments", "comments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name, so unknown
          // keys do not fail parsing.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before construction, so a malformed tail fails before
    // any object is built.
    reader.endObject()
    // Arguments are checked in declaration order, so an empty object reports id as the first
    // missing property.
    return LiveGroupViewingDetailResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        inviteKey = inviteKey ?: throw Util.missingProperty("inviteKey", "inviteKey", reader),
        shareText = shareText ?: throw Util.missingProperty("shareText", "shareText", reader),
        ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
        ownerNickname = ownerNickname ?: throw Util.missingProperty("ownerNickname", "ownerNickname", reader),
        ownerAvatarUrl = ownerAvatarUrl ?: throw Util.missingProperty("ownerAvatarUrl", "ownerAvatarUrl",
        reader),
        gvRoom = gvRoom ?: throw Util.missingProperty("gvRoom", "gvRoom", reader),
        onlineUserBadge = onlineUserBadge ?: throw Util.missingProperty("onlineUserBadge",
        "onlineUserBadge", reader),
        isAlone = isAlone ?: throw Util.missingProperty("isAlone", "isAlone", reader),
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
        quickComments = quickComments ?: throw Util.missingProperty("quickComments", "quickComments",
        reader),
        comments = comments ?: throw Util.missingProperty("comments", "comments", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveGroupViewingDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is non-null, so each call writes all twelve keys in the same order as
    // options.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("inviteKey")
    stringAdapter.toJson(writer, value_.inviteKey)
    writer.name("shareText")
    stringAdapter.toJson(writer, value_.shareText)
    writer.name("ownerId")
    longAdapter.toJson(writer, value_.ownerId)
    writer.name("ownerNickname")
    stringAdapter.toJson(writer, value_.ownerNickname)
    writer.name("ownerAvatarUrl")
    stringAdapter.toJson(writer, value_.ownerAvatarUrl)
    writer.name("gvRoom")
    stringAdapter.toJson(writer, value_.gvRoom)
    writer.name("onlineUserBadge")
    stringAdapter.toJson(writer, value_.onlineUserBadge)
    writer.name("isAlone")
    booleanAdapter.toJson(writer, value_.isAlone)
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value_.hasNext)
    writer.name("quickComments")
    listOfStringAdapter.toJson(writer, value_.quickComments)
    writer.name("comments")
    listOfLiveCommentItemResponseAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }

  /**
   * 46 is only the builder's starting capacity; the builder grows as needed, so the full adapter
   * name is always produced.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LiveGroupViewingDetailResponse").append(')') }
}

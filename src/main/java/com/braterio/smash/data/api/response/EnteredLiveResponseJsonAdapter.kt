/*
 * Converts between JSON objects and EnteredLiveResponse values through Moshi's streaming reader
 * and writer. The constructor fetches one delegate adapter per value type from the given Moshi
 * instance, and both directions share them. fromJson matches each key against a fixed name table,
 * decodes the value into a local slot, then checks that every required slot was filled before
 * building the response. toJson writes the same keys in the same order through the same delegates.
 * The adapter holds no per-call state.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class EnteredLiveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EnteredLiveResponse>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are keyed
   * by that position: "id" is 0, "status" is 4 and "gv" is 25. Reordering or inserting a name
   * without renumbering those branches would send values into the wrong fields. Keys not in the
   * list give -1.
   */
  private val options: Options = Options.of("id", "name", "startLiveAt", "endLiveAt",
      "status", "standbyImageUrl", "liveEndImageUrl", "pickable", "isFree", "liveInfoId",
      "liveInfoName", "liveInfoDescription", "liveInfoCoverImageUrl",
      "liveInfoCoverStartScheduledAt", "liveInfoCoverEndScheduledAt", "liveInfoGvEnabled",
      "channelId", "channelName", "channelIconImageUrl", "channelLogoImageUrl",
      "channelIsInMyList", "channelMyListEnabled", "streamingUrls", "socketUrl", "liveRoom", "gv")

  /**
   * The last argument only labels the delegate in error messages; this one long adapter also
   * decodes liveInfoId and channelId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Shared by every string property, including the image URLs, socketUrl and liveRoom, not just
   * name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered or this lookup fails during construction; that registered adapter also decides the
   * date text format.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startLiveAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  /**
   * Shared by all five Boolean properties, from pickable through channelMyListEnabled.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "pickable")

  /**
   * Built from a parameterized List type so each array element is decoded by Moshi's adapter for
   * StreamingUrlItemResponse.
   */
  private val streamingUrlsAdapter:
          JsonAdapter<List<StreamingUrlItemResponse>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, StreamingUrlItemResponse::class.java), emptySet(),
      "streamingUrls")

  /**
   * Decodes the nested object under the "gv" key, which becomes the response's groupViewingDetail.
   */
  private val liveGroupViewingDetailAdapter:
          JsonAdapter<LiveGroupViewingDetailResponse> = moshi.adapter(LiveGroupViewingDetailResponse::class.java,
      emptySet(), "gv")

  /**
   * Keys may come in any order and any of them may be absent while the loop runs; required ones
   * are enforced only after the closing brace. A key that appears twice keeps its later value.
   */
  override fun fromJson(reader: JsonReader): EnteredLiveResponse {
    reader.beginObject()
    // Null here means "not seen yet", which lets the checks after endObject tell an absent key
    // from a present one.
    var id: Long? = null
    var name: String? = null
    var startLiveAt: Date? = null
    var endLiveAt: Date? = null
    var status: Int? = null
    var standbyImageUrl: String? = null
    var liveEndImageUrl: String? = null
    var pickable: Boolean? = null
    var isFree: Boolean? = null
    var liveInfoId: Long? = null
    var liveInfoName: String? = null
    var liveInfoDescription: String? = null
    var liveInfoCoverImageUrl: String? = null
    var liveInfoCoverStartScheduledAt: Date? = null
    var liveInfoCoverEndScheduledAt: Date? = null
    var liveInfoGvEnabled: Boolean? = null
    var channelId: Long? = null
    var channelName: String? = null
    var channelIconImageUrl: String? = null
    var channelLogoImageUrl: String? = null
    var channelIsInMyList: Boolean? = null
    var channelMyListEnabled: Boolean? = null
    var streamingUrls: List<StreamingUrlItemResponse>? = null
    var socketUrl: String? = null
    var liveRoom: String? = null
    var gv: LiveGroupViewingDetailResponse? = null
    while (reader.hasNext()) {
      // For example the key "isFree" selects 8 and is read as a Boolean, while an unrecognised key
      // such as "foo" selects -1 and reaches the skip branch.
      when (reader.selectName(this.options)) {
        // A JSON null for a required key fails at once, naming the key and the reader's position,
        // instead of waiting for the missing-key checks.
        0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        2 -> startLiveAt = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "startLiveAt", "startLiveAt", reader)
        3 -> endLiveAt = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "endLiveAt", "endLiveAt", reader)
        4 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        5 -> standbyImageUrl = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("standbyImageUrl", "standbyImageUrl", reader)
        6 -> liveEndImageUrl = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("liveEndImageUrl", "liveEndImageUrl", reader)
        7 -> pickable = this.booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("pickable", "pickable", reader)
        8 -> isFree = this.booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isFree", "isFree", reader)
        9 -> liveInfoId = this.longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("liveInfoId", "liveInfoId", reader)
        10 -> liveInfoName = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("liveInfoName", "liveInfoName", reader)
        11 -> liveInfoDescription = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("liveInfoDescription", "liveInfoDescription", reader)
        12 -> liveInfoCoverImageUrl = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("liveInfoCoverImageUrl", "liveInfoCoverImageUrl",
        reader)
        13 -> liveInfoCoverStartScheduledAt = this.dateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("liveInfoCoverStartScheduledAt",
                "liveInfoCoverStartScheduledAt", reader)
        14 -> liveInfoCoverEndScheduledAt = this.dateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("liveInfoCoverEndScheduledAt",
                "liveInfoCoverEndScheduledAt", reader)
        15 -> liveInfoGvEnabled = this.booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("liveInfoGvEnabled", "liveInfoGvEnabled", reader)
        16 -> channelId = this.longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channelId", "channelId", reader)
        17 -> channelName = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channelName", "channelName", reader)
        18 -> channelIconImageUrl = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channelIconImageUrl", "channelIconImageUrl",
        reader)
        19 -> channelLogoImageUrl = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channelLogoImageUrl", "channelLogoImageUrl",
        reader)
        20 -> channelIsInMyList = this.booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channelIsInMyList", "channelIsInMyList", reader)
        21 -> channelMyListEnabled = this.booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channelMyListEnabled", "channelMyListEnabled",
        reader)
        // streamingUrls is the one key with no null check here or after the loop, so a JSON null
        // and an absent key both leave it null without an exception.
        22 -> streamingUrls = this.streamingUrlsAdapter.fromJson(reader)
        23 -> socketUrl = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("socketUrl", "socketUrl", reader)
        24 -> liveRoom = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("liveRoom", "liveRoom", reader)
        25 -> gv = this.liveGroupViewingDetailAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("gv", "gv", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, otherwise the next hasNext or selectName call would
          // land on the unread value instead of the next key.
          reader.skipValue()
        }
      }
    }
    // The missing-key checks below run only after the whole object, including unknown keys, has
    // been consumed.
    reader.endObject()
    
    // These checks run in declaration order, so with several keys absent the exception names the
    // first one here; missing both "status" and "gv" reports "status". Each check also smart-casts
    // its slot to non-null for the constructor call.
    id ?: throw Util.missingProperty("id", "id", reader)
    name ?: throw Util.missingProperty("name", "name", reader)
    startLiveAt ?: throw Util.missingProperty("startLiveAt", "startLiveAt", reader)
    endLiveAt ?: throw Util.missingProperty("endLiveAt", "endLiveAt", reader)
    status ?: throw Util.missingProperty("status", "status", reader)
    standbyImageUrl ?: throw Util.missingProperty("standbyImageUrl", "standbyImageUrl", reader)
    liveEndImageUrl ?: throw Util.missingProperty("liveEndImageUrl", "liveEndImageUrl", reader)
    pickable ?: throw Util.missingProperty("pickable", "pickable", reader)
    isFree ?: throw Util.missingProperty("isFree", "isFree", reader)
    liveInfoId ?: throw Util.missingProperty("liveInfoId", "liveInfoId", reader)
    liveInfoName ?: throw Util.missingProperty("liveInfoName", "liveInfoName", reader)
    liveInfoDescription ?: throw Util.missingProperty("liveInfoDescription",
        "liveInfoDescription", reader)
    liveInfoCoverImageUrl ?: throw Util.missingProperty("liveInfoCoverImageUrl",
        "liveInfoCoverImageUrl", reader)
    liveInfoCoverStartScheduledAt ?: throw Util.missingProperty("liveInfoCoverStartScheduledAt",
        "liveInfoCoverStartScheduledAt", reader)
    liveInfoCoverEndScheduledAt ?: throw Util.missingProperty("liveInfoCoverEndScheduledAt",
        "liveInfoCoverEndScheduledAt", reader)
    liveInfoGvEnabled ?: throw Util.missingProperty("liveInfoGvEnabled", "liveInfoGvEnabled",
        reader)
    channelId ?: throw Util.missingProperty("channelId", "channelId", reader)
    channelName ?: throw Util.missingProperty("channelName", "channelName", reader)
    channelIconImageUrl ?: throw Util.missingProperty("channelIconImageUrl",
        "channelIconImageUrl", reader)
    channelLogoImageUrl ?: throw Util.missingProperty("channelLogoImageUrl",
        "channelLogoImageUrl", reader)
    channelIsInMyList ?: throw Util.missingProperty("channelIsInMyList", "channelIsInMyList",
        reader)
    channelMyListEnabled ?: throw Util.missingProperty("channelMyListEnabled",
        "channelMyListEnabled", reader)
    socketUrl ?: throw Util.missingProperty("socketUrl", "socketUrl", reader)
    liveRoom ?: throw Util.missingProperty("liveRoom", "liveRoom", reader)
    gv ?: throw Util.missingProperty("gv", "gv", reader)
    // Two JSON keys differ from their constructor parameters: "id" fills liveId and "gv" fills
    // groupViewingDetail.
    return EnteredLiveResponse(
        liveId = id,
        name = name,
        startLiveAt = startLiveAt,
        endLiveAt = endLiveAt,
        status = status,
        standbyImageUrl = standbyImageUrl,
        liveEndImageUrl = liveEndImageUrl,
        pickable = pickable,
        isFree = isFree,
        liveInfoId = liveInfoId,
        liveInfoName = liveInfoName,
        liveInfoDescription = liveInfoDescription,
        liveInfoCoverImageUrl = liveInfoCoverImageUrl,
        liveInfoCoverStartScheduledAt = liveInfoCoverStartScheduledAt,
        liveInfoCoverEndScheduledAt = liveInfoCoverEndScheduledAt,
        liveInfoGvEnabled = liveInfoGvEnabled,
        channelId = channelId,
        channelName = channelName,
        channelIconImageUrl = channelIconImageUrl,
        channelLogoImageUrl = channelLogoImageUrl,
        channelIsInMyList = channelIsInMyList,
        channelMyListEnabled = channelMyListEnabled,
        streamingUrls = streamingUrls,
        socketUrl = socketUrl,
        liveRoom = liveRoom,
        groupViewingDetail = gv
    )
  }

  /**
   * Writes one object whose 26 keys follow the name table's order and spelling, so output from
   * here reads back through fromJson under the same names.
   */
  override fun toJson(writer: JsonWriter, value: EnteredLiveResponse?) {
    // This adapter always writes an object, so a null value is rejected; callers needing null must
    // wrap it with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // liveId goes out under the key "id" to match what fromJson reads.
    writer.name("id")
    this.longAdapter.toJson(writer, value.liveId)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("startLiveAt")
    this.dateAdapter.toJson(writer, value.startLiveAt)
    writer.name("endLiveAt")
    this.dateAdapter.toJson(writer, value.endLiveAt)
    writer.name("status")
    this.intAdapter.toJson(writer, value.status)
    writer.name("standbyImageUrl")
    this.stringAdapter.toJson(writer, value.standbyImageUrl)
    writer.name("liveEndImageUrl")
    this.stringAdapter.toJson(writer, value.liveEndImageUrl)
    writer.name("pickable")
    this.booleanAdapter.toJson(writer, value.pickable)
    writer.name("isFree")
    this.booleanAdapter.toJson(writer, value.isFree)
    writer.name("liveInfoId")
    this.longAdapter.toJson(writer, value.liveInfoId)
    writer.name("liveInfoName")
    this.stringAdapter.toJson(writer, value.liveInfoName)
    writer.name("liveInfoDescription")
    this.stringAdapter.toJson(writer, value.liveInfoDescription)
    writer.name("liveInfoCoverImageUrl")
    this.stringAdapter.toJson(writer, value.liveInfoCoverImageUrl)
    writer.name("liveInfoCoverStartScheduledAt")
    this.dateAdapter.toJson(writer, value.liveInfoCoverStartScheduledAt)
    writer.name("liveInfoCoverEndScheduledAt")
    this.dateAdapter.toJson(writer, value.liveInfoCoverEndScheduledAt)
    writer.name("liveInfoGvEnabled")
    this.booleanAdapter.toJson(writer, value.liveInfoGvEnabled)
    writer.name("channelId")
    this.longAdapter.toJson(writer, value.channelId)
    writer.name("channelName")
    this.stringAdapter.toJson(writer, value.channelName)
    writer.name("channelIconImageUrl")
    this.stringAdapter.toJson(writer, value.channelIconImageUrl)
    writer.name("channelLogoImageUrl")
    this.stringAdapter.toJson(writer, value.channelLogoImageUrl)
    writer.name("channelIsInMyList")
    this.booleanAdapter.toJson(writer, value.channelIsInMyList)
    writer.name("channelMyListEnabled")
    this.booleanAdapter.toJson(writer, value.channelMyListEnabled)
    writer.name("streamingUrls")
    // streamingUrls may be null here, since fromJson can build a response without it, and it is
    // handed to the list adapter as is.
    this.streamingUrlsAdapter.toJson(writer, value.streamingUrls)
    writer.name("socketUrl")
    this.stringAdapter.toJson(writer, value.socketUrl)
    writer.name("liveRoom")
    this.stringAdapter.toJson(writer, value.liveRoom)
    // groupViewingDetail goes back out under the short key "gv", matching the name table.
    writer.name("gv")
    this.liveGroupViewingDetailAdapter.toJson(writer, value.groupViewingDetail)
    writer.endObject()
  }

  /**
   * The 48 only presizes the builder; the result is a fixed label naming the response type.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EnteredLiveResponse").append(')') }
}

/*
 * Converts between a JSON object and a LivePickDetailItemResponse with Moshi. The constructor asks
 * the Moshi instance once for the nested adapters, and both directions reuse them. fromJson
 * matches each key to an index through options, collects the values, and then builds the object.
 * It throws if a required key is absent or holds JSON null. toJson writes the fourteen names in
 * the same order that options lists them.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads each JSON key into a live* local, then into the property of the same name as the key.
 * For example, "id" is read into livesId and passed on as id.
 */
class PickDetailUserItemResponse_LivePickDetailItemResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<PickDetailUserItemResponse.LivePickDetailItemResponse>() {
    /**
     * The order here fixes the index that selectName returns, so the when branches 0 to 13 in
     * fromJson must follow it. Inserting a name would shift every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "comment",
        "thumbnailImageUrl",
        "streamingUrl",
        "postedAt",
        "pickType",
        "media",
        "permission",
        "permissionSupplement",
        "shareText",
        "userId",
        "userNickName",
        "userAvatarUrl",
        "live"
    )

    /**
     * Shared by id and userId, although it is requested under the name id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    /**
     * Typed as nullable, so comment, streamingUrl and shareText keep a JSON null as null instead
     * of failing.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "comment"
    )

    /**
     * Same String type as optionalStringAdapter but typed non-null. Every caller turns a null
     * result into unexpectedNull. It reads thumbnailImageUrl, pickType, media, permission,
     * permissionSupplement, userNickName and userAvatarUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "thumbnailImageUrl"
    )

    /**
     * Moshi has no built-in Date adapter, so the Moshi instance passed in must supply one or this
     * lookup fails during construction.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "postedAt"
    )

    /**
     * Nullable, so a missing or null live leaves the property null.
     */
    private val liveAdapter: JsonAdapter<LiveInPickItemResponse?> = moshi.adapter(
        LiveInPickItemResponse::class.java,
        emptySet(),
        "live"
    )
    /**
     * Fills one local per key, then checks for absent required keys only after the whole object is
     * read. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PickDetailUserItemResponse.LivePickDetailItemResponse {
        // Every local starts null, so after the loop a null means the key was never seen (or, for
        // an optional key, was seen with JSON null).
        var livesId: Long? = null
        var liveComment: String? = null
        var liveThumbnailImageUrl: String? = null
        var liveStreamingUrl: String? = null
        var livePostedAt: Date? = null
        var livePickType: String? = null
        var liveMedia: String? = null
        var livePermission: String? = null
        var livePermissionSupplement: String? = null
        var liveShareText: String? = null
        var liveUserId: Long? = null
        var liveUserNickName: String? = null
        var liveUserAvatarUrl: String? = null
        var live: LiveInPickItemResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once. A key that never
                // appears is caught later by missingProperty.
                0 -> livesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> liveComment = optionalStringAdapter.fromJson(reader)
                2 -> liveThumbnailImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "thumbnailImageUrl", "thumbnailImageUrl", reader
                )
                3 -> liveStreamingUrl = optionalStringAdapter.fromJson(reader)
                4 -> livePostedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postedAt", "postedAt", reader
                )
                5 -> livePickType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pickType", "pickType",
                    reader
                )
                6 -> liveMedia = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "media", "media", reader
                )
                7 -> livePermission = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "permission",
                    "permission", reader
                )
                8 -> livePermissionSupplement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "permissionSupplement", "permissionSupplement", reader
                )
                9 -> liveShareText = optionalStringAdapter.fromJson(reader)
                10 -> liveUserId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId", reader
                )
                11 -> liveUserNickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userNickName",
                    "userNickName", reader
                )
                12 -> liveUserAvatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userAvatarUrl",
                    "userAvatarUrl",
                    reader
                )
                13 -> live = liveAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name and value together, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in written order, so the first absent required key is the
        // one reported. For example, {"id":5} fails on thumbnailImageUrl.
        return PickDetailUserItemResponse.LivePickDetailItemResponse(
            id = livesId ?: throw Util.missingProperty("id", "id", reader),
            comment = liveComment,
            thumbnailImageUrl = liveThumbnailImageUrl
                ?: throw Util.missingProperty("thumbnailImageUrl", "thumbnailImageUrl", reader),
            streamingUrl = liveStreamingUrl,
            postedAt = livePostedAt ?: throw Util.missingProperty("postedAt", "postedAt", reader),
            pickType = livePickType ?: throw Util.missingProperty("pickType", "pickType", reader),
            media = liveMedia ?: throw Util.missingProperty("media", "media", reader),
            permission = livePermission ?: throw Util.missingProperty("permission", "permission", reader),
            permissionSupplement = livePermissionSupplement
                ?: throw Util.missingProperty("permissionSupplement", "permissionSupplement", reader),
            shareText = liveShareText,
            userId = liveUserId ?: throw Util.missingProperty("userId", "userId", reader),
            userNickName = liveUserNickName
                ?: throw Util.missingProperty("userNickName", "userNickName", reader),
            userAvatarUrl = liveUserAvatarUrl
                ?: throw Util.missingProperty("userAvatarUrl", "userAvatarUrl", reader),
            live = live
        )
    }

    /**
     * Does not accept null itself; a caller that may pass null has to use the nullSafe wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value: PickDetailUserItemResponse.LivePickDetailItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value.id)
            writer.name("comment")
            optionalStringAdapter.toJson(writer, value.comment)
            writer.name("thumbnailImageUrl")
            stringAdapter.toJson(writer, value.thumbnailImageUrl)
            writer.name("streamingUrl")
            optionalStringAdapter.toJson(writer, value.streamingUrl)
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
            optionalStringAdapter.toJson(writer, value.shareText)
            writer.name("userId")
            longAdapter.toJson(writer, value.userId)
            writer.name("userNickName")
            stringAdapter.toJson(writer, value.userNickName)
            writer.name("userAvatarUrl")
            stringAdapter.toJson(writer, value.userAvatarUrl)
            writer.name("live")
            liveAdapter.toJson(writer, value.live)
            writer.endObject()
        }
    }

    /**
     * The capacity 75 is the exact length of the result: 21 characters for the prefix, 53 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(")
            .append("PickDetailUserItemResponse.LivePickDetailItemResponse")
            .append(')')
    }
}

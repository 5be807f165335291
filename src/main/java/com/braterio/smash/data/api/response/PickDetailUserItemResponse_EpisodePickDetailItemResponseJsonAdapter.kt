/*
 * Reads and writes `EpisodePickDetailItemResponse` as a JSON object with Moshi. `fromJson` walks
 * the object's keys once, matches each against `options` by index, and stores the value in a local
 * nullable slot. After `endObject` it builds the item and throws if a required field never
 * appeared. Required fields also throw as soon as an explicit JSON null is read, while `comment`,
 * `streamingUrl`, `shareText` and `episode` accept null or absence. `toJson` writes all fourteen
 * keys in the same order. The five value adapters are fetched from the `Moshi` instance once, at
 * construction, and both directions share them.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class PickDetailUserItemResponse_EpisodePickDetailItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PickDetailUserItemResponse.EpisodePickDetailItemResponse>() {

    /**
     * Index order here is the contract with the `when` branches in `fromJson`: index 0 is `id` and
     * 13 is `episode`. Inserting a name shifts every later index, so both must change together.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("id", "comment", "thumbnailImageUrl",
            "streamingUrl", "postedAt", "pickType", "media", "permission", "permissionSupplement", "shareText",
            "userId", "userNickName", "userAvatarUrl", "episode")

    /**
     * Serves both `id` and `userId`. Both are required, so each call site turns a null result into
     * an error.
     */
    public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Used for every nullable string: `comment`, `streamingUrl` and `shareText`.
     */
    public val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * Shared by all seven non-null string fields. Its result type still admits null, so each use
     * adds its own null check.
     */
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "thumbnailImageUrl")

    /**
     * The accepted and written date format is whatever the `Moshi` instance supplies for `Date`,
     * since none is set here.
     */
    public val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "postedAt")

    /**
     * Typed nullable so that a missing or null episode passes through as null.
     */
    public val episodeAdapter: JsonAdapter<EpisodeInPickItemResponse?> =
            moshi.adapter(EpisodeInPickItemResponse::class.java, emptySet(), "episode")

    /**
     * The capacity 78 is the exact length of the label built below (21 + 56 + 1 characters), so
     * the builder does not resize.
     */
    public override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("PickDetailUserItemResponse.EpisodePickDetailItemResponse").
        append(')') }

    public override fun fromJson(reader: JsonReader): PickDetailUserItemResponse.EpisodePickDetailItemResponse {
        // Each slot starts null to mean "not yet seen", which lets the build step tell a missing
        // key from a present one. A repeated key simply overwrites the earlier value.
        var id: kotlin.Long? = null
        var comment: kotlin.String? = null
        var thumbnailImageUrl: kotlin.String? = null
        var streamingUrl: kotlin.String? = null
        var postedAt: java.util.Date? = null
        var pickType: kotlin.String? = null
        var media: kotlin.String? = null
        var permission: kotlin.String? = null
        var permissionSupplement: kotlin.String? = null
        var shareText: kotlin.String? = null
        var userId: kotlin.Long? = null
        var userNickName: kotlin.String? = null
        var userAvatarUrl: kotlin.String? = null
        var episode: EpisodeInPickItemResponse? = null

        // Expects the reader to be positioned at the start of an object; any other token makes
        // `beginObject` throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the key's index in `options`, or -1 for a key that is not
            // listed.
            when (reader.selectName(options)) {
                // An explicit null for a required field fails here, at the offending key, before
                // the rest of the object is read.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> comment = commentAdapter.fromJson(reader)
                2 -> thumbnailImageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("thumbnailImageUrl", "thumbnailImageUrl", reader)
                // `streamingUrl` reuses the nullable string adapter, so a null is kept rather than
                // rejected.
                3 -> streamingUrl = commentAdapter.fromJson(reader)
                4 -> postedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedAt", "postedAt",
                        reader)
                5 -> pickType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickType", "pickType",
                        reader)
                6 -> media = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                7 -> permission = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission",
                        "permission", reader)
                8 -> permissionSupplement = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("permissionSupplement", "permissionSupplement", reader)
                9 -> shareText = commentAdapter.fromJson(reader)
                10 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                11 -> userNickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickName",
                        "userNickName", reader)
                12 -> userAvatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatarUrl",
                        "userAvatarUrl", reader)
                // The nested adapter decodes the episode, and a null is stored without error.
                13 -> episode = episodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed and ignored, both name and value, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject()
        // A required slot that is still null means its key never appeared, and `missingProperty`
        // then throws. Checks run in argument order, so if both `id` and `media` are absent, the
        // error names `id`.
        return PickDetailUserItemResponse.EpisodePickDetailItemResponse(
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
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                userNickName = userNickName ?: throw Util.missingProperty("userNickName", "userNickName",
                    reader),
                userAvatarUrl = userAvatarUrl ?: throw Util.missingProperty("userAvatarUrl", "userAvatarUrl",
                    reader),
                episode = episode
        )
    }

    /**
     * Writes keys in the same order as `options`, and always calls `name` for every field, even
     * when its value is null.
     */
    public override fun toJson(writer: JsonWriter, value_: PickDetailUserItemResponse.EpisodePickDetailItemResponse?) {
        // A null item cannot be written by this method. Callers that need null support wrap the
        // adapter with `nullSafe`, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("comment")
        // A null `comment` goes through the writer's null path. Whether its key then appears
        // depends on the writer's `serializeNulls` setting.
        commentAdapter.toJson(writer, value_.comment)
        writer.name("thumbnailImageUrl")
        stringAdapter.toJson(writer, value_.thumbnailImageUrl)
        writer.name("streamingUrl")
        commentAdapter.toJson(writer, value_.streamingUrl)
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
        commentAdapter.toJson(writer, value_.shareText)
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("userNickName")
        stringAdapter.toJson(writer, value_.userNickName)
        writer.name("userAvatarUrl")
        stringAdapter.toJson(writer, value_.userAvatarUrl)
        writer.name("episode")
        // `episodeAdapter` writes the nested episode, and a null episode takes the same null path
        // as `comment`.
        episodeAdapter.toJson(writer, value_.episode)
        writer.endObject()
    }
}

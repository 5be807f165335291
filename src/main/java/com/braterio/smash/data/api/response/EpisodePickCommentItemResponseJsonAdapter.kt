/*
 * Converts between JSON objects and EpisodePickCommentItemResponse with Moshi. fromJson matches
 * each key against options by index and decodes its value through one of five delegate adapters
 * into a local nullable slot. Once the object closes, it checks that every required slot was
 * filled and builds the response. toJson writes all fourteen keys in the fixed options order
 * through the same delegates. The delegates are looked up once from the Moshi instance passed to
 * the constructor and reused on every call.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class EpisodePickCommentItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodePickCommentItemResponse>() {

    /**
     * Positions in this list are the numbers the when in fromJson switches on. Inserting, removing
     * or reordering a name shifts every later branch: moving "postedAt" ahead of "streamingUrl"
     * would make branch 6 read a date with the string adapter.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "comment",
            "thumbnailImageUrl",
            "userId",
            "userAvatarUrl",
            "userNickName",
            "streamingUrl",
            "postedAt",
            "pickType",
            "media",
            "permission",
            "permissionSupplement",
            "shareText",
            "episode",
        )

    /**
     * Shared by id and userId. The "id" argument only names the field Moshi reports if the lookup
     * fails.
     */
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * One adapter serves every required string field. It yields null for a JSON null, which
     * fromJson then turns into an error.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * Same String type as stringAdapter, but declared String? so the two optional fields,
     * streamingUrl and shareText, can keep a JSON null.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "streamingUrl")

    /**
     * The accepted date text is set by whichever Date adapter the Moshi instance supplies; this
     * class only passes the value through.
     */
    val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "postedAt")

    val episodeAdapter: JsonAdapter<EpisodeInPickItemResponse> =
        moshi.adapter(EpisodeInPickItemResponse::class.java, emptySet(), "episode")

    /**
     * Every slot starts as null, so after the loop null means the key never appeared. A key seen
     * twice keeps its last value, because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): EpisodePickCommentItemResponse {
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
        var episode: EpisodeInPickItemResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                // The elvis throw fires on an explicit JSON null, such as {"id": null}, and
                // reports unexpectedNull. A key that is absent altogether is caught later by
                // missingProperty instead.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> comment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comment", "comment", reader)

                2 -> thumbnailImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailImageUrl", "thumbnailImageUrl", reader)

                3 -> userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)

                4 -> userAvatarUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userAvatarUrl", "userAvatarUrl", reader)

                5 -> userNickName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userNickName", "userNickName", reader)

                // No throw here: a JSON null and a missing key both leave streamingUrl null, and
                // it passes straight into the constructor; shareText below follows the same rule.
                6 -> streamingUrl = nullableStringAdapter.fromJson(reader)
                7 -> postedAt = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postedAt", "postedAt", reader)

                8 -> pickType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pickType", "pickType", reader)

                9 -> media = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)

                10 -> permission = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permission", "permission", reader)

                11 -> permissionSupplement = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "permissionSupplement",
                        "permissionSupplement",
                        reader
                    )

                12 -> shareText = nullableStringAdapter.fromJson(reader)
                // episodeAdapter consumes the whole nested object before the loop moves on to the
                // next key.
                13 -> episode = episodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("episode", "episode", reader)

                -1 -> {
                    // For an unknown key selectName leaves the name unread, so it must be skipped
                    // before its value. skipValue then discards the value whole, nested parts
                    // included, for example "extra": {"a": [1, 2]}.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks run only after the whole object has been read, so the first
        // missing key in constructor argument order is the one reported.
        reader.endObject()
        // Twelve fields are required here. A body lacking only "media" fails with missingProperty
        // for media, even though every other key is present.
        return EpisodePickCommentItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            thumbnailImageUrl = thumbnailImageUrl ?: throw Util.missingProperty(
                "thumbnailImageUrl",
                "thumbnailImageUrl",
                reader
            ),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            userAvatarUrl = userAvatarUrl ?: throw Util.missingProperty(
                "userAvatarUrl",
                "userAvatarUrl",
                reader
            ),
            userNickName = userNickName ?: throw Util.missingProperty(
                "userNickName",
                "userNickName",
                reader
            ),
            streamingUrl = streamingUrl,
            postedAt = postedAt ?: throw Util.missingProperty("postedAt", "postedAt", reader),
            pickType = pickType ?: throw Util.missingProperty("pickType", "pickType", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            permission = permission ?: throw Util.missingProperty(
                "permission",
                "permission",
                reader
            ),
            permissionSupplement = permissionSupplement ?: throw Util.missingProperty(
                "permissionSupplement",
                "permissionSupplement",
                reader
            ),
            shareText = shareText,
            episode = episode ?: throw Util.missingProperty("episode", "episode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpisodePickCommentItemResponse?) {
        // A null response is refused outright; null output needs the nullSafe() wrapper the
        // message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in options order, whatever order the input had, and unknown keys
        // skipped on read are not written back.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("thumbnailImageUrl")
        stringAdapter.toJson(writer, value_.thumbnailImageUrl)
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("userAvatarUrl")
        stringAdapter.toJson(writer, value_.userAvatarUrl)
        writer.name("userNickName")
        stringAdapter.toJson(writer, value_.userNickName)
        writer.name("streamingUrl")
        // A null streamingUrl is written as a JSON null, or its name is dropped when the writer
        // does not serialize nulls; the same holds for shareText.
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
     * Returns a fixed label naming the target type; it reads no state.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(EpisodePickCommentItemResponse)"
}

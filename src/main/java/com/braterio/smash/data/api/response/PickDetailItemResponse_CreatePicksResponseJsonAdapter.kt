/*
 * Converts CreatePicksResponse to and from a JSON object by hand. The constructor asks Moshi for
 * one delegate adapter per value type, and both directions reuse those adapters. fromJson reads
 * fields in any order into nullable locals keyed by their position in options. It skips unknown
 * keys and then builds the object, failing when a required field is missing or null. toJson writes
 * all ten keys in one fixed order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class PickDetailItemResponse_CreatePicksResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PickDetailItemResponse.CreatePicksResponse>() {

    /**
     * The order here fixes the indices that selectName returns, so "postedAt" is 4 and "shareText"
     * is 9. Reordering these names without changing the when branches would send values to the
     * wrong fields.
     */
    private val options = JsonReader.Options.of(
        "id", "comment", "thumbnailImageUrl", "streamingUrl", "postedAt",
        "pickType", "media", "permission", "permissionSupplement", "shareText"
    )

    /**
     * javaPrimitiveType asks for the primitive long adapter. The trailing name tells Moshi which
     * property to name in errors.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!, emptySet(), "id"
    )

    /**
     * This adapter is used for comment, streamingUrl and shareText, where a JSON null is kept as
     * null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "comment"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "thumbnailImageUrl"
    )

    /**
     * This adapter comes from the Moshi instance, so the accepted date format depends on the Date
     * adapter registered there.
     */
    private val dateAdapter = moshi.adapter<Date>(
        Date::class.java, emptySet(), "postedAt"
    )

    override fun fromJson(reader: JsonReader): PickDetailItemResponse.CreatePicksResponse? {
        // A local left null means its key never appeared, which the constructor call below uses to
        // find missing required fields.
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

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // while an absent key fails later with missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // If a key repeats, each later value overwrites the earlier one, so the last one
                // wins.
                1 -> comment = nullableStringAdapter.fromJson(reader)
                2 -> {
                    thumbnailImageUrl = stringAdapter.fromJson(reader)
                    if (thumbnailImageUrl == null) {
                        throw Util.unexpectedNull("thumbnailImageUrl", "thumbnailImageUrl", reader)
                    }
                }
                3 -> streamingUrl = nullableStringAdapter.fromJson(reader)
                4 -> {
                    postedAt = dateAdapter.fromJson(reader)
                    if (postedAt == null) {
                        throw Util.unexpectedNull("postedAt", "postedAt", reader)
                    }
                }
                5 -> {
                    pickType = stringAdapter.fromJson(reader)
                    if (pickType == null) {
                        throw Util.unexpectedNull("pickType", "pickType", reader)
                    }
                }
                6 -> {
                    media = stringAdapter.fromJson(reader)
                    if (media == null) {
                        throw Util.unexpectedNull("media", "media", reader)
                    }
                }
                7 -> {
                    permission = stringAdapter.fromJson(reader)
                    if (permission == null) {
                        throw Util.unexpectedNull("permission", "permission", reader)
                    }
                }
                8 -> {
                    permissionSupplement = stringAdapter.fromJson(reader)
                    if (permissionSupplement == null) {
                        throw Util.unexpectedNull("permissionSupplement", "permissionSupplement", reader)
                    }
                }
                9 -> shareText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For -1 the name has not been consumed yet, so skipName must come before
                    // skipValue discards the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject checks that the reader has closed the object opened by beginObject.
        reader.endObject()

        // Required properties are checked in declaration order
        return PickDetailItemResponse.CreatePicksResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            comment = comment,
            thumbnailImageUrl = thumbnailImageUrl
                ?: throw Util.missingProperty("thumbnailImageUrl", "thumbnailImageUrl", reader),
            streamingUrl = streamingUrl,
            postedAt = postedAt ?: throw Util.missingProperty("postedAt", "postedAt", reader),
            pickType = pickType ?: throw Util.missingProperty("pickType", "pickType", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            permission = permission ?: throw Util.missingProperty("permission", "permission", reader),
            permissionSupplement = permissionSupplement
                ?: throw Util.missingProperty("permissionSupplement", "permissionSupplement", reader),
            shareText = shareText
        )
    }

    /**
     * The value must not be null; wrapping the adapter with nullSafe() handles null values
     * instead.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PickDetailItemResponse.CreatePicksResponse?
    ) {
        value
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Nullable fields are handed to the writer as null, and the writer's serializeNulls
        // setting decides whether those keys appear.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("thumbnailImageUrl")
        stringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("streamingUrl")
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
        writer.endObject()
    }

    /**
     * The label only names the target type and appears when the adapter is printed.
     */
    override fun toString(): String {
        val sb = StringBuilder(64)
        sb.append("GeneratedJsonAdapter(")
        sb.append("PickDetailItemResponse.CreatePicksResponse")
        sb.append(')')
        return sb.toString()
    }
}

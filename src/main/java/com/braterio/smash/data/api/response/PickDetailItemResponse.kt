/*
 * Models the JSON body of a pick detail item as a sealed hierarchy with three variants that all
 * carry the same ten fields. The base class holds those fields as open vals, and each data
 * subclass overrides them and forwards the same values to the base constructor. The live and
 * episode variants each add one optional nested object. The third variant, CreatePicksResponse,
 * adds nothing, and its JSON adapter sits next to this class.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only comment, streamingUrl and shareText are nullable here, and a subclass must keep that
 * nullability in its overrides. pickType is stored as a plain String, so it is not limited to
 * PickType values.
 */
sealed class PickDetailItemResponse(
    open val id: Long,
    open val comment: String?,
    open val thumbnailImageUrl: String,
    open val streamingUrl: String?,
    open val postedAt: Date,
    open val pickType: String,
    open val media: String,
    open val permission: String,
    open val permissionSupplement: String,
    open val shareText: String?
) {
    /**
     * The constants are lowercase, so their name() values are "episode" and "live".
     */
    enum class PickType {
        episode,
        live
    }

    companion object {
        /**
         * The JSON key whose value (a PickType name) chooses the subtype.
         */
        const val FIELD_TYPE = "pickType"
    }

    @JsonClass(generateAdapter = true)
    data class LivePickDetailItemResponse(
        override val id: Long,
        override val comment: String?,
        override val thumbnailImageUrl: String,
        override val streamingUrl: String?,
        override val postedAt: Date,
        @Json(name = "pickType")
        override val pickType: String,
        override val media: String,
        override val permission: String,
        override val permissionSupplement: String,
        override val shareText: String?,
        val live: LiveInPickItemResponse?
    ) : PickDetailItemResponse(
        id = id,
        comment = comment,
        thumbnailImageUrl = thumbnailImageUrl,
        streamingUrl = streamingUrl,
        postedAt = postedAt,
        pickType = pickType,
        media = media,
        permission = permission,
        permissionSupplement = permissionSupplement,
        shareText = shareText
    )

    /**
     * This variant mirrors the live one but adds a nullable episode object instead.
     */
    @JsonClass(generateAdapter = true)
    data class EpisodePickDetailItemResponse(
        override val id: Long,
        override val comment: String?,
        override val thumbnailImageUrl: String,
        override val streamingUrl: String?,
        override val postedAt: Date,
        @Json(name = "pickType")
        override val pickType: String,
        override val media: String,
        override val permission: String,
        override val permissionSupplement: String,
        override val shareText: String?,
        val episode: EpisodeInPickItemResponse?
    ) : PickDetailItemResponse(
        id = id,
        comment = comment,
        thumbnailImageUrl = thumbnailImageUrl,
        streamingUrl = streamingUrl,
        postedAt = postedAt,
        pickType = pickType,
        media = media,
        permission = permission,
        permissionSupplement = permissionSupplement,
        shareText = shareText
    )

    @JsonClass(generateAdapter = true)
    data class CreatePicksResponse(
        override val id: Long,
        override val comment: String?,
        override val thumbnailImageUrl: String,
        override val streamingUrl: String?,
        override val postedAt: Date,
        override val pickType: String,
        override val media: String,
        override val permission: String,
        override val permissionSupplement: String,
        override val shareText: String?,
    ) : PickDetailItemResponse(
        id = id,
        comment = comment,
        thumbnailImageUrl = thumbnailImageUrl,
        streamingUrl = streamingUrl,
        postedAt = postedAt,
        pickType = pickType,
        media = media,
        permission = permission,
        permissionSupplement = permissionSupplement,
        shareText = shareText
    )
}

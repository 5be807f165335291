/*
 * Models one user pick from the API as a sealed hierarchy. The base declares the thirteen fields
 * that every pick carries. Two data subclasses override all of them, pass them straight up to the
 * base constructor, and each add one nullable payload: an episode or a live. Code holding only the
 * base type can read the shared fields, and a `when` over the sealed type must cover both
 * subclasses. Each subclass is marked for Moshi codegen and so gets its own adapter, while the
 * base has none.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

sealed class PickDetailUserItemResponse(
    open val id: Long,
    open val comment: String?,
    open val thumbnailImageUrl: String,
    open val streamingUrl: String?,
    open val postedAt: Date,
    open val pickType: String,
    open val media: String,
    open val permission: String,
    open val permissionSupplement: String,
    open val shareText: String?,
    open val userId: Long,
    open val userNickName: String,
    open val userAvatarUrl: String
) {

    /**
     * Constant names are lowercase, so `name` yields exactly `episode` or `live`. The items keep
     * `pickType` as a plain `String`, so nothing here rejects a value outside these two.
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

    /**
     * Equality, `hashCode` and `copy` cover all fourteen constructor properties, including the
     * episode payload. A null episode is allowed and stays null.
     */
    @JsonClass(generateAdapter = true)
    data class EpisodePickDetailItemResponse(
        override val id: Long,
        override val comment: String?,
        override val thumbnailImageUrl: String,
        override val streamingUrl: String?,
        override val postedAt: Date,
        @Json(name = "pickType") override val pickType: String,
        override val media: String,
        override val permission: String,
        override val permissionSupplement: String,
        override val shareText: String?,
        override val userId: Long,
        override val userNickName: String,
        override val userAvatarUrl: String,
        val episode: EpisodeInPickItemResponse?,
    ) : PickDetailUserItemResponse(
        id,
        comment,
        thumbnailImageUrl,
        streamingUrl,
        postedAt,
        pickType,
        media,
        permission,
        permissionSupplement,
        shareText,
        userId,
        userNickName,
        userAvatarUrl
    )

    /**
     * Mirrors the episode variant field for field. Only the payload differs: a nullable `live`.
     */
    @JsonClass(generateAdapter = true)
    data class LivePickDetailItemResponse(
        override val id: Long,
        override val comment: String?,
        override val thumbnailImageUrl: String,
        override val streamingUrl: String?,
        override val postedAt: Date,
        @Json(name = "pickType") override val pickType: String,
        override val media: String,
        override val permission: String,
        override val permissionSupplement: String,
        override val shareText: String?,
        override val userId: Long,
        override val userNickName: String,
        override val userAvatarUrl: String,
        val live: LiveInPickItemResponse?,
    ) : PickDetailUserItemResponse(
        id,
        comment,
        thumbnailImageUrl,
        streamingUrl,
        postedAt,
        pickType,
        media,
        permission,
        permissionSupplement,
        shareText,
        userId,
        userNickName,
        userAvatarUrl
    )

}

/*
 * Holds one episode entry as decoded from an API response, with Moshi creating its adapter because
 * of the JsonClass annotation. Every property except broadcastAt is non-null. broadcastAt is a
 * java.util.Date, which Moshi can convert only through a Date adapter registered with it.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * generateAdapter = true makes Moshi use a dedicated adapter class for this type instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class EpisodeItemResponse(
    /** 放送ID */
    val id: Long,

    /** タイトル */
    val title: String,

    /** 状態 */
    val status: Int,

    /** 制限タイプ */
    val limitedType: Int,

    /** サムネイル画像URL */
    val thumbnailUrl: String,

    /** 配信URL */
    val streamingUrl: String,

    /** 新着フラグ */
    val isNew: Boolean,

    /** 無料フラグ */
    val isFree: Boolean,

    /** 放送日時 */
    val broadcastAt: Date?,

    /** シリーズID */
    val seriesId: Long,

    /** シリーズタイトル */
    val seriesTitle: String,

    /** チャンネルID */
    val channelId: Long,

    /** チャンネル名 */
    val channelName: String,

    /** アイコン画像URL */
    val channelIconUrl: String,

    /** ロゴ画像URL */
    val channelLogoUrl: String,

    /** チャンネルのカバー画像URL */
    val channelCoverUrl: String,

    /** チャンネルの背景画像URL */
    val channelBackgroundUrl: String
)

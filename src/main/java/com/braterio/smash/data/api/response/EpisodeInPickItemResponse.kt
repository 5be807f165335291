package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * レスポンスモデルクラスの作成
 */
@JsonClass(generateAdapter = true)
data class EpisodeInPickItemResponse(
    val id: Long,
    val title: String,
    val thumbnailImageUrl: String,
    val seriesId: Long,
    val seriesTitle: String,
    val isPublic: Boolean,
    val channelId: Long,
    val channelName: String,
    val channelIconImageUrl: String
)

package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * レスポンスモデルクラスの作成
 * エピソード詳細情報 → エピソードごとの情報
 */
@JsonClass(generateAdapter = true)
data class EpisodeDetailItemResponse(
    val id: Long,
    val title: String,
    val status: Int,
    val limitedType: Int,
    val thumbnailUrl: String,
    val streamingUrl: String,
    val isNew: Boolean,
    val isFree: Boolean,
    val pickable: Boolean,
    val seriesId: Long,
    val seriesTitle: String,
    val channelId: Long,
    val channelName: String,
    val channelIconUrl: String,
    val channelLogoUrl: String,
    val channelHeaderUrl: String,
    val channelIsInMyList: Boolean,
    val channelMyListEnabled: Boolean
)

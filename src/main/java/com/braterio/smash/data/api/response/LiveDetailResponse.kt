/*
 * Describes a live event as read from the API: its timing and status, its images, show details,
 * channel and my-list state, streaming URLs, the comment socket URL and the room used for photos.
 * Moshi builds its adapter from the annotation. Every property except streamingUrls is
 * non-nullable, so a JSON null in any of the others fails parsing.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The five Date properties can only be parsed if the Moshi instance has a Date adapter registered,
 * because Moshi has no built-in one.
 */
@JsonClass(generateAdapter = true)
data class LiveDetailResponse(
    /** イベントID  */
    val id: Long,

    /** イベント名  */
    val name: String,

    /** 開始日時 */
    val startLiveAt: Date,

    /** 終了日時 */
    val endLiveAt: Date,

    /** 配信状態 */
    val status: Int,

    /** スタンバイ画像URL */
    val standbyImageUrl: String,

    /** イベント終了画面画像URL */
    val liveEndImageUrl: String,

    /** チェキ機能 */
    val pickable: Boolean,

    /** 無料公演 */
    val isFree: Boolean,

    /** ショー詳細ID */
    val liveInfoId: Long,

    /** ショー詳細名 */
    val liveInfoName: String,

    /** ショー詳細説明文 */
    val liveInfoDescription: String,

    /** ショー詳細カバー画像URL */
    val liveInfoCoverImageUrl: String,

    /** ショー詳細カバー表示開始予定日時 */
    val liveInfoCoverStartScheduledAt: Date,

    /** ショー詳細カバー表示終了予定日時 */
    val liveInfoCoverEndScheduledAt: Date,

    /** ショー詳細GV機能 */
    val liveInfoGvEnabled: Boolean,

    /** グループID  */
    val channelId: Long,

    /** グループ名  */
    val channelName: String,

    /** アイコン画像URL  */
    val channelIconImageUrl: String,

    /** 立ち絵画像URL  */
    val channelLogoImageUrl: String,

    /** マイリスト登録状態  */
    val channelIsInMyList: Boolean,

    /** マイリスト登録  */
    val channelMyListEnabled: Boolean,

    /** 配信URL一覧 */
    val streamingUrls: List<StreamingUrlItemResponse>?,

    /** コメント socket URL  */
    val socketUrl: String,

    /** チェキ撮影用のルーム  */
    val liveRoom: String
)

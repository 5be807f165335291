package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/**
 * APIのレスポンスクラス
 */
@JsonClass(generateAdapter = true)
data class PickDetailResponse(

    /**
     * PICK詳細
     */
    val pick: PickDetailUserItemResponse,
)

package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/** 라이브 방송 정보 Response */
@JsonClass(generateAdapter = true)
data class LiveInfoResponse(
  val liveInfo: LiveInfoDetailResponse,
)

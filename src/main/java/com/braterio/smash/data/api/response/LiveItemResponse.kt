package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass
import java.util.Date

/** 라이브 방송 Response */
@JsonClass(generateAdapter = true)
data class LiveItemResponse(
  val id: Long,
  val name: String,
  val startLiveAt: Date,
  val endLiveAt: Date,
  val standbyImageUrl: String,
  val liveEndImageUrl: String,
  val status: Int,
  val pickable: Boolean,
  val isFree: Boolean,
)

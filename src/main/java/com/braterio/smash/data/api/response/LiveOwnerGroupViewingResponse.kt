package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

/** 라이브 방송 그룹 관람 Response */
@JsonClass(generateAdapter = true)
data class LiveOwnerGroupViewingResponse(
  val id: Long,
  val inviteKey: String,
  val shareText: String,
  val ownerId: Long,
  val ownerNickname: String,
  val ownerAvatarUrl: String,
  val hasGvUserNext: Boolean,
  val gvUsers: List<GroupViewingUserItemResponse>,
  val hasOtherGvNext: Boolean,
  val otherGv: List<LiveGroupViewingItemResponse>,
)

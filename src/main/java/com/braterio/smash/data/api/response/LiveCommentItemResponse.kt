/*
 * One live comment with its ids, post type, author details and text, all non-null.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCommentItemResponse(
    val id: Long,
    val postType: Int,
    val uuid: String,
    val userId: Long,
    val userName: String,
    val userAvatarUrl: String,
    val text: String
)

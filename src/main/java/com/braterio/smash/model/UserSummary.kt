package com.braterio.smash.model

/**
 * サムネイルとニックネームだけのUserクラス
 */
data class UserSummary(
    override val id: Long,
    override val nickname: String,
    override val thumbnailUrl: String
) : User(id, nickname, thumbnailUrl)

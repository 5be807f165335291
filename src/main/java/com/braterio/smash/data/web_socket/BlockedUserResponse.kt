/*
 * Moshi model for a JSON payload holding one user id, keyed "ui".
 */
package com.braterio.smash.data.web_socket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BlockedUserResponse(@Json(name = "ui") val userId: Long)

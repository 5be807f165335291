/*
 * Holds three required notification flags that are read from and written as JSON.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponse(
    val liveStart: Boolean,
    val liveGVJoin: Boolean,
    val news: Boolean
)

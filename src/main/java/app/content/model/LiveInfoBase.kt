/*
 * Sealed base for live info content; startLiveAt and endLiveAt use java.util.Date.
 */
package app.content.model

import java.util.Date

sealed class LiveInfoBase(
    open val id: Long,
    open val title: String,
    open val startLiveAt: Date,
    open val endLiveAt: Date,
    open val coverUrl: String,
    open val channelLogoUrl: String
) : Content2

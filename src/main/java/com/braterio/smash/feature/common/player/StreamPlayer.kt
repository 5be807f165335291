package com.braterio.smash.feature.common.player

import app.feature.groupviewing.refresh.PlayerBase
import com.google.android.exoplayer2.Player

/**
 * The player the viewer pages stream with.
 */
typealias StreamPlayer = PlayerBase

/**
 * The player's Player.STATE_* value; STATE_IDLE while no player exists.
 */
val PlayerBase.state: Int
    get() = player?.playbackState ?: Player.STATE_IDLE

/**
 * Playback position in milliseconds, 0 without a player.
 */
val PlayerBase.currentPosition: Long
    get() = getCurrentPosition()

/**
 * Duration in milliseconds, 0 without a player.
 */
val PlayerBase.duration: Long
    get() = getDuration()

/**
 * How much of the stream has played, from 0 to 100.
 */
val PlayerBase.progressPercent: Float
    get() = getProgressPercent()

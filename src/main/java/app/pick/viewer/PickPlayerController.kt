package app.pick.viewer

import app.feature.groupviewing.refresh.FeatureGate
import app.feature.groupviewing.refresh.PlayerBase

/**
 * The playback controls the pick viewer's observers use on the shared player.
 */
class PickPlayerController(private val player: PlayerBase) {
    fun seekTo(position: Long) = player.seekTo(position)

    fun resume() = player.play()

    fun pause() = player.pause()
}

/**
 * Whether the gate is on, read as a property.
 */
val FeatureGate.isEnabled: Boolean
    get() = isEnabled()

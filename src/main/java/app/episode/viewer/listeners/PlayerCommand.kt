package app.episode.viewer.listeners

/**
 * What the episode page's controls ask of the player.
 */
enum class PlayerCommand {
    PLAY,
    PAUSE
}

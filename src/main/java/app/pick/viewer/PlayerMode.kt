/*
 * Player states, each flagged active; only LAUNCH and PLAY are active.
 */
package app.pick.viewer

enum class PlayerMode(val active: Boolean) {
    NONE(false),
    LAUNCH(true),
    PLAY(true),
    PAUSE(false),
}

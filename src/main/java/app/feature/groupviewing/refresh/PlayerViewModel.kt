package app.feature.groupviewing.refresh

/**
 * The playback state view model of the player screens, under the name they use.
 */
typealias PlayerViewModel = PlaybackViewModel

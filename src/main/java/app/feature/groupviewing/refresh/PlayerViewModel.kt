package app.feature.groupviewing.refresh

/**
 * The player's loading, loaded and error state, under the name the player screens and the graph
 * use.
 */
typealias PlayerViewModel = PlaybackViewModel

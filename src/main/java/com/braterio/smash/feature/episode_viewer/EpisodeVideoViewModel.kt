package com.braterio.smash.feature.episode_viewer

/**
 * The episode page's view model, under the package its coroutines name it from.
 */
typealias EpisodeVideoViewModel = app.episode.viewer.listeners.EpisodeVideoViewModel

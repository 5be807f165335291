package com.braterio.smash.feature.episode_viewer

import app.episode.viewer.listeners.createPickJob

/**
 * Run when the finger lifts off the picture during a pick: the pick ends at position (ms) of the
 * stream, and is made into an image or a clip.
 */
class FetchEpisodeCookieCoroutine(
    private val fragment: EpisodeVideoFragment,
    private val position: Long
) {
    suspend operator fun invoke() {
        fragment.createPickJob(position)
    }
}

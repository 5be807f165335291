package com.braterio.smash.feature.viewer

import android.content.Intent
import app.content.model.ViewerTarget
import app.feature.viewer.IntentParser

/**
 * Reads the result intent of a viewer (episode, live or pick) and tells onNext where to go next.
 * Nothing is called when the result names no next screen.
 */
object ViewerDispatcher {

    fun dispatch(intent: Intent, onNext: (NextScreen) -> Unit) {
        IntentParser.parseIntent(intent) { target ->
            when (target) {
                is ViewerTarget.Channel -> onNext(NextScreen.Channel(target.channelId))
                is ViewerTarget.LiveInfo -> onNext(NextScreen.LiveInfo(target.liveInfoId))
                is ViewerTarget.UserViewer -> onNext(NextScreen.User(target.user))
                is ViewerTarget.EpisodeViewer -> onNext(NextScreen.EpisodeViewer(target.seriesId, target.episodeId, target.thumbnailUrl))
                is ViewerTarget.LiveViewer -> onNext(NextScreen.LiveViewer(target.liveId, target.thumbnailUrl))
                else -> Unit
            }
        }
    }
}

/**
 * The screen to open after a viewer closes. Not sealed: a receiver handles the kinds it opens
 * and leaves the rest.
 */
abstract class NextScreen {
    data class Channel(val channelId: Long) : NextScreen()
    data class LiveInfo(val liveInfoId: Long) : NextScreen()
    data class User(val user: com.braterio.smash.model.User) : NextScreen()
    data class EpisodeViewer(val seriesId: Long, val episodeId: Long, val thumbnailUrl: String) : NextScreen()
    data class LiveViewer(val liveId: Long, val thumbnailUrl: String) : NextScreen()
}

/**
 * Extras of a viewer's result intent.
 */
object Viewer {
    /**
     * The id of the pick deleted in the pick viewer; absent (0) when none was.
     */
    const val EXTRA_DELETED_PICK_ID = "EXTRA_DELETED_PICK_ID"
}

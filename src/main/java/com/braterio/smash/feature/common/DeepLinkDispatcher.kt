package com.braterio.smash.feature.common

import android.content.Intent
import app.common2.DeepLink
import app.common2.DeepLinkKt
import app.content.model.ViewerTarget

/**
 * Reads a link from an intent (a pending dynamic link first, else the intent's data) and tells
 * onNext where it leads. Links that lead nowhere known give DeepLink.None; a failed lookup gives
 * nothing.
 */
object DeepLinkDispatcher {

    fun dispatch(intent: Intent, onNext: (DeepLink) -> Unit) {
        DeepLinkKt.dispatchIntent(intent) { target -> onNext(toDeepLink(target)) }
    }

    fun toDeepLink(target: ViewerTarget): DeepLink = when (target) {
        is ViewerTarget.PickViewer -> DeepLink.Pick(target.pickId)
        is ViewerTarget.LiveViewer -> DeepLink.Live(target.liveId, target.thumbnailUrl)
        is ViewerTarget.GroupViewingViewer -> DeepLink.Channel(target.inviteKey)
        is ViewerTarget.Channel -> DeepLink.ChannelRoute(target.channelId)
        is ViewerTarget.LiveInfo -> DeepLink.LiveInfoRoute(target.liveInfoId)
        is ViewerTarget.UserViewer -> DeepLink.UserRoute(target.user.userId)
        is ViewerTarget.EpisodeViewer, ViewerTarget.Empty, ViewerTarget.None -> DeepLink.None
    }
}

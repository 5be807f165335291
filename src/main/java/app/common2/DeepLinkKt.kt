/*
 * Turns incoming deep links into a ViewerTarget that is handed to a callback. dispatchIntent asks
 * Firebase Dynamic Links to resolve the intent, and the success and failure listeners take it from
 * there. routeUri checks the URI path against a fixed list of path patterns. The first pattern
 * that matches decides the target, and a path that matches nothing produces no callback.
 */
package app.common2

import android.content.Intent
import android.net.Uri
import app.content.model.ViewerTarget
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

object DeepLinkKt {

private val CHANNEL_PATTERN = Regex("/channels/[0-9]+")
private val LIVE_INFO_PATTERN = Regex("/live-info/[0-9]+")
private val LIVE_GV_NAME_PATTERN = Regex("^(\\w|(?!-{2,})-)+$")
private val PICKS_PATTERN = Regex("/picks/[0-9]+")
private val LIVES_PATTERN = Regex("/lives/[0-9]+")
private val SETTINGS_NOTIFICATION_PATTERN = Regex("/setting/notification")

fun dispatchIntent(intent: Intent, onNext: (ViewerTarget) -> Unit) {
    FirebaseDynamicLinks.getInstance()
        .getDynamicLink(intent)
        .addOnSuccessListener(
            DynamicLinkSuccessListener(
                onNext,
                intent
            )
        )
        .addOnFailureListener(DynamicLinkFailureListener.instance)
}

@JvmStatic
fun routeUri(uri: Uri, onNext: (ViewerTarget) -> Unit) {
    // A null path is the only case that reports ViewerTarget.None.
    val patchSegment = uri.path

    if (patchSegment == null) {
        onNext(ViewerTarget.None)
        return
    }
    when {
        CHANNEL_PATTERN.containsMatchIn(patchSegment) -> {
            // If the id will not parse, for example digits too large for a Long, the method
            // returns without calling onNext.
            onNext(ViewerTarget.Channel(lastSegmentId(CHANNEL_PATTERN, patchSegment) ?: return))
        }
        LIVE_INFO_PATTERN.containsMatchIn(patchSegment) -> {
            onNext(ViewerTarget.LiveInfo(lastSegmentId(LIVE_INFO_PATTERN, patchSegment) ?: return))
        }
        patchSegment.contains("/live-gv/") -> {
            // With a trailing slash the last segment is "", which fails the name pattern, so
            // nothing is emitted.
            val name = patchSegment.split("/").last()
            // The name may hold only word characters and single hyphens: "room-1" passes,
            // "room--1" fails and produces no callback.
            if (LIVE_GV_NAME_PATTERN.containsMatchIn(name)) {
                onNext(ViewerTarget.GroupViewingViewer(name))
            }
        }
        PICKS_PATTERN.containsMatchIn(patchSegment) -> {
            onNext(ViewerTarget.PickViewer(lastSegmentId(PICKS_PATTERN, patchSegment) ?: return))
        }
        LIVES_PATTERN.containsMatchIn(patchSegment) -> {
            onNext(ViewerTarget.LiveViewer(liveId = lastSegmentId(LIVES_PATTERN, patchSegment) ?: return))
        }
        SETTINGS_NOTIFICATION_PATTERN.containsMatchIn(patchSegment) -> {
            onNext(ViewerTarget.Empty)
        }
        else -> Unit
    }
}

/**
 * Takes the matched text and returns its last segment as a Long: "/picks/42" splits to ["",
 * "picks", "42"] and yields 42L.
 */
private fun lastSegmentId(pattern: Regex, segment: String) =
    pattern.find(segment)?.value?.split("/")?.last()?.toLongOrNull()
}

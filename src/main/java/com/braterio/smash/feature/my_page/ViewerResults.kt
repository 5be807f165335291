package com.braterio.smash.feature.my_page

import android.content.Intent
import app.content.model.ViewerTarget
import app.feature.viewer.IntentParser

/**
 * The extras a viewer activity puts on its result.
 */
object Viewer {
    /**
     * The id of a pick the user deleted in the pick viewer; absent or 0 when none was.
     */
    const val EXTRA_DELETED_PICK_ID = "EXTRA_DELETED_PICK_ID"
}

/**
 * Hands the screen a viewer's result asks for next to onNext, as parseIntent does.
 */
fun IntentParser.dispatch(intent: Intent, onNext: (ViewerTarget) -> Unit) = parseIntent(intent, onNext)

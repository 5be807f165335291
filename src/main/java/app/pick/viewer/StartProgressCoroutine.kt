/*
 * Waits one second, then calls the fragment's showProgress.
 */
package app.pick.viewer

import com.braterio.smash.feature.pick_viewer.PickViewerFragment
import kotlinx.coroutines.delay

suspend fun startProgressCoroutine(fragment: PickViewerFragment) {
    delay(1000)
    fragment.showProgress()
}

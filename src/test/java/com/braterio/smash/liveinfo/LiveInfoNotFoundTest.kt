/*
 * Checks that tapping a Home cell whose live info the backend no longer has opens the live info
 * destination with the load error message and none of the detail text. The test launches with a
 * kept session and waits for Home's cell. It then removes live info 205, taps the cell, waits and
 * asserts. The removal is undone in a finally block so later tests see live info 205 again.
 */
package com.braterio.smash.liveinfo

import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.liveinfo.LiveInfoJobsTest.Companion.LONG
import com.braterio.smash.liveinfo.LiveInfoJobsTest.Companion.destination
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A live info that the backend no longer has (404) when its cell on Home is tapped. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LiveInfoNotFoundTest {

    @Test
    fun aLiveInfoGoneFromTheBackendShowsTheLoadErrorAndNoDetail() {
        Harness.launch(session = true)
        Harness.waitFor(90_000) { Harness.current is MainActivity && Harness.has("Harvest Cook-along") }
        val restore = Backend.removeLiveInfo(205)
        try {
            Harness.click("Harvest Cook-along")
            val message = Harness.app.getString(R.string.L_ERROR_LOAD_MESSAGE)
            Harness.waitFor(LONG) { destination() == R.id.live_info && Harness.has(message) }
            assertFalse(Harness.texts().toString(), Harness.has("Cook with us, live."))
        } finally {
            restore()
        }
    }
}

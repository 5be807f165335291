package com.braterio.smash.live

import com.braterio.smash.live.LiveSteps.page
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import com.braterio.smash.testing.Player
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * L2: a scheduled live shows its standby countdown, a streaming one the on-air label, a finished
 * one its end; the socket's liveStart and liveEnd move the page on as the live's times pass.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LiveStatusTest {

    @Before fun fresh() = LiveSteps.freshBackend()
    @After fun reset() = LiveSteps.freshBackend()

    @Test
    fun aScheduledLiveCountsDownThenGoesOnAirAndEndsAsTheSocketSays() {
        LiveSteps.openLive("google-ben")
        LiveSteps.swipeToNextLive()
        LiveSteps.later(2)
        Harness.waitFor(20000) { page()?.currentLive?.id == 302L && Harness.has("Part 2: Finale") }
        Harness.waitFor(10000) { Harness.texts().any { it.startsWith("Starts in 1 hour") } }
        assertFalse(Harness.has("On air"))
        Harness.waitFor(20000) { LiveSteps.listening("live-302") }

        // Part 2's start time comes: the socket's liveStart puts it on air, and its stream plays.
        SmashBackend.passTime(Duration.ofMinutes(91))
        Harness.waitFor(20000) { Harness.has("On air") }
        Harness.waitFor(20000) {
            Player.players().any { it.currentMediaItem?.localConfiguration?.uri?.path == "/media/lives/302/index.m3u8" }
        }

        // Its end time comes: liveEnd shows that it has finished.
        SmashBackend.passTime(Duration.ofMinutes(90))
        Harness.waitFor(20000) { Harness.has("Finished") && !Harness.has("On air") }
    }
}

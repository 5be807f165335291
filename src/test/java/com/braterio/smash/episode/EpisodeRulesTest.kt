/*
 * Checks EpisodeLimitedDialogFragment.Factory.shouldShow case by case. NONE never shows, and AU_5G
 * shows unless both is5G and isOfficialApp hold. KDDI_BUNDLE follows UserPref.isKddiBundle, and
 * UNDEFINED shows.
 */
package com.braterio.smash.episode

import app.content.model.LimitedType
import com.braterio.smash.feature.common.component.EpisodeLimitedDialogFragment
import com.braterio.smash.pref.UserPref
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E7: which episodes the restricted-episode notice stands before. */
@RunWith(RobolectricTestRunner::class)
class EpisodeRulesTest {

    @Test
    fun theRestrictedNoticeShowsForLimitedEpisodesTheUserCannotWatch() {
        Harness.prepareHost()
        val companion = EpisodeLimitedDialogFragment.Factory
        assertEquals(false, companion.shouldShow(LimitedType.NONE, is5G = false, isOfficialApp = false))
        assertEquals(false, companion.shouldShow(LimitedType.AU_5G, is5G = true, isOfficialApp = true))
        assertEquals(true, companion.shouldShow(LimitedType.AU_5G, is5G = false, isOfficialApp = true))
        assertEquals(true, companion.shouldShow(LimitedType.AU_5G, is5G = true, isOfficialApp = false))
        // With isKddiBundle false the notice shows even when is5G and isOfficialApp are both true.
        UserPref.isKddiBundle = false
        assertEquals(true, companion.shouldShow(LimitedType.KDDI_BUNDLE, is5G = true, isOfficialApp = true))
        UserPref.isKddiBundle = true
        // With isKddiBundle true the notice stays hidden even when both flags are false.
        assertEquals(false, companion.shouldShow(LimitedType.KDDI_BUNDLE, is5G = false, isOfficialApp = false))
        // UNDEFINED shows even with both flags true.
        assertEquals(true, companion.shouldShow(LimitedType.UNDEFINED, is5G = true, isOfficialApp = true))
    }
}

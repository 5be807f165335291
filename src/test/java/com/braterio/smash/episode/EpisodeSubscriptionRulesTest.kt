package com.braterio.smash.episode

import android.content.Intent
import com.braterio.smash.episode.EpisodePlayTest.Companion.playsEpisode
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** E1, SO1's rules: the episodes the viewer plays without the subscription offer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EpisodeSubscriptionRulesTest {

    @Test
    fun aFreeEpisodePlaysForAMemberWithoutAPlan() = playsWithoutTheOffer("google-dai", 102)

    @Test
    fun aPremiumEpisodePlaysForAPaidMember() = playsWithoutTheOffer("google-ben", 103)

    /** uid opens the Morning Sketches episode in the viewer: it plays, with no overlay or offer. */
    private fun playsWithoutTheOffer(uid: String, episodeId: Long) {
        Harness.launch(session = true, uid = uid, intent = Intent(Harness.app, EpisodeViewerActivity::class.java)
            .putExtra("EXTRA_SERIES_ID", 11L).putExtra("EXTRA_EPISODE_ID", episodeId).putExtra("EXTRA_THUMBNAIL_URL", ""))
        playsEpisode(episodeId)
        assertTrue(Harness.texts().toString(), Harness.current is EpisodeViewerActivity && !Harness.has("Subscribe to watch"))
    }
}

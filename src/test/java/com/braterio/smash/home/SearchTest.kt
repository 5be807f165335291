package com.braterio.smash.home

import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Search from Home: all channels, a keyword, the next page at the list's end, a result's channel. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SearchTest {

    private fun openSearch() {
        Screen.launchHome()
        Harness.click("Search")
        Harness.waitFor { Screen.byId("search_src_text").isNotEmpty() }
    }

    @Test
    fun aKeywordFindsAChannelThatOpensAndTheKeywordStaysOnTheWayBack() {
        openSearch()
        // An empty query lists every published channel.
        Harness.waitFor(10000) { Screen.resultCount() == 4 }
        Screen.search("harbor")
        Harness.waitFor(10000) { Screen.resultCount() == 1 }
        Screen.tapResult(0)
        Harness.waitFor(10000) { Harness.has("Harbor Lights") && Harness.has("Music from the harbor town, live and on demand.") }
        Screen.back()
        Harness.waitFor(10000) { (Screen.byId("search_src_text").firstOrNull() as? EditText)?.text?.toString() == "harbor" }
        Harness.idle(500)
        assertEquals(1, Screen.resultCount())
        // No channel has this name.
        Screen.search("zzz")
        Harness.waitFor(10000) { Harness.has(Harness.app.getString(com.braterio.smash.R.string.L_SEARCH_EMPTY_TITLE)) }
    }

    @Test
    fun theEndOfTheListLoadsTheNextPage() {
        // A backend with 60 more channels than the seed: more than one page of 50.
        val seed = SmashBackend::class.java.getResourceAsStream("seed.json")!!.reader().readText()
        val extra = (1001..1060).joinToString("") {
            "\n    {\"id\": $it, \"name\": \"Channel $it\", \"description\": \"Extra channel $it.\", \"broadcastCycle\": \"Weekly\", \"isNew\": false, \"myListEnabled\": true},"
        }
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        file.writeText(seed.replaceFirst("\"channels\": [", "\"channels\": [$extra"))
        Harness.baseUrl
        System.setProperty("smash.backend.seed", file.path)
        try {
            SmashBackend.reseed()
            openSearch()
            Harness.waitFor(10000) { Screen.resultCount() == 50 }
            val end = System.currentTimeMillis() + 20000
            while (Screen.resultCount() == 50 && System.currentTimeMillis() < end) Screen.drag(Screen.results(), -700f)
            Harness.waitFor(10000) { Screen.resultCount() == 64 }
            // The next page is added below where the user scrolled to; the list stays there.
            Harness.idle(500)
            assertTrue((Screen.results().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
            // The last page says there is no more.
            repeat(3) { Screen.drag(Screen.results(), -700f) }
            Harness.idle(500)
            assertEquals(64, Screen.resultCount())
        } finally {
            System.clearProperty("smash.backend.seed")
            SmashBackend.reseed()
        }
    }
}

/*
 * Caches on-demand episode media in an "episode" folder under the app cache directory, capped at
 * 50 MiB in total and 5 MiB per cache file. After the base initialisation it sets seekIncrementMs
 * to 10000.
 */
package app.feature.groupviewing.refresh

import android.app.Application
import app.common2.FileManager
import java.io.File

class EpisodeCacheSourceFactory(
    context: Application,
    fileManager: FileManager
) : AbstractCacheSourceFactory(context, File(fileManager.app.cacheDir, "episode"), 50L * 1024 * 1024, 5L * 1024 * 1024) {

    override fun getCacheMode() = PlayerBase.CacheMode.ON_DEMAND

    override fun initPlayer() {
        super.initPlayer()
        seekIncrementMs = 10000
    }
}

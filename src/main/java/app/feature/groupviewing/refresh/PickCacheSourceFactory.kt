/*
 * Same cache setup as the episode factory, but in a "pick" folder, with on-demand mode and no
 * initPlayer override.
 */
package app.feature.groupviewing.refresh

import android.app.Application
import app.common2.FileManager
import java.io.File

class PickCacheSourceFactory(
    context: Application,
    fileManager: FileManager
) : AbstractCacheSourceFactory(context, File(fileManager.app.cacheDir, "pick"), 50L * 1024 * 1024, 5L * 1024 * 1024) {

    override fun getCacheMode() = PlayerBase.CacheMode.ON_DEMAND
}

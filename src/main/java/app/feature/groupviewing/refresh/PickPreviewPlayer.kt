/*
 * On-demand player that passes a pick_preview folder under the app cache directory and 50 MiB / 5
 * MiB size caps to its parent, then sets HIGH image quality over the saved setting.
 */
package app.feature.groupviewing.refresh

import android.app.Application
import app.common2.FileManager
import app.content.model.ImageQuality
import java.io.File

class PickPreviewPlayer(context: Application, fileManager: FileManager) :
    AbstractCacheSourceFactory(
        context = context,
        cacheFile = File(fileManager.app.cacheDir, "pick_preview"),
        maxCacheSize = 52428800, // 50 MiB
        maxFileSize = 5242880, // 5 MiB
    ) {

    override fun getCacheMode() = PlayerBase.CacheMode.ON_DEMAND

    override fun initPlayer() {
        super.initPlayer()

        setImageQuality(ImageQuality.HIGH)
    }
}

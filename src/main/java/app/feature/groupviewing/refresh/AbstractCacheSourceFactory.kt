/*
 * Supplies PlayerBase with data source factories that all read through one disk cache in
 * cacheFile, which drops least recently used content once it passes maxCacheSize bytes. The cache
 * is built on the first createDataSourceFactory call and kept after that.
 */
package app.feature.groupviewing.refresh

import android.app.Application
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

abstract class AbstractCacheSourceFactory(
    context: Application,
    val cacheFile: File,
    val maxCacheSize: Long,
    val maxFileSize: Long
) : PlayerBase(context) {

    var cache: SimpleCache? = null

    override fun createDataSourceFactory(cookie: String): DataSource.Factory {
        if (cache == null) {
            cache = SimpleCache(
                cacheFile,
                LeastRecentlyUsedCacheEvictor(maxCacheSize),
                ExoDatabaseProvider(appContext)
            )
        }
        // Each call returns a new factory carrying that call's cookie, but every factory shares
        // the same cache.
        return CacheDataSourceFactory(appContext, cookie, cache!!, maxFileSize)
    }
}

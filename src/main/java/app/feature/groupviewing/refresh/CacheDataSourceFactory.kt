/*
 * Builds sources that read from simpleCache through a FileDataSource, fall back to the
 * cookie-bearing upstream when data is not cached, and write upstream data back through a
 * CacheDataSink limited by maxFileSize.
 */
package app.feature.groupviewing.refresh

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache

class CacheDataSourceFactory(
    context: Context,
    cookie: String,
    val simpleCache: SimpleCache,
    val maxFileSize: Long
) : CookieDataSourceFactory(context, cookie) {

    override fun createDataSource(): DataSource {
        return CacheDataSource(
            simpleCache,
            buildDataSourceFactory().createDataSource(),
            FileDataSource(),
            CacheDataSink(simpleCache, maxFileSize),
            // block on cache, ignore cache on error
            3,
            null
        )
    }
}

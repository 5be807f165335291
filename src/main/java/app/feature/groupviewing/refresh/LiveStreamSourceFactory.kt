/*
 * Supplies live playback with an OkHttpDataSourceFactory that is built on the first request and
 * reused after that. The cookie from that first call stays in place, and cookies passed in later
 * calls are ignored.
 */
package app.feature.groupviewing.refresh

import android.app.Application
import com.google.android.exoplayer2.upstream.DataSource

class LiveStreamSourceFactory(context: Application) : PlayerBase(context) {

    var liveSource: OkHttpDataSourceFactory? = null

    override fun getCacheMode() = PlayerBase.CacheMode.LIVE

    override fun createDataSourceFactory(cookie: String): DataSource.Factory {
        if (liveSource == null) {
            liveSource = OkHttpDataSourceFactory(appContext, cookie)
        }
        return liveSource!!
    }
}

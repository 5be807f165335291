/*
 * Muted live-stream player: the LIVE cache mode makes PlayerBase.load read each URL as HLS.
 */
package app.feature.groupviewing.refresh

import android.app.Application
import com.google.android.exoplayer2.upstream.DataSource

class LivePlayer(context: Application) : PlayerBase(context) {
    var dataSourceFactory: CookieDataSourceFactory2? = null

    override fun getCacheMode() = PlayerBase.CacheMode.LIVE

    override fun initPlayer() {
        super.initPlayer()

        player?.apply {
            // mute the live player
            volume = 0f
        }
    }

    override fun createDataSourceFactory(cookie: String): DataSource.Factory {
        // Only the first cookie is used; later loads with another cookie reuse this factory.
        if (dataSourceFactory == null) {
            dataSourceFactory = CookieDataSourceFactory2(appContext, cookie)
        }
        return dataSourceFactory!!
    }
}

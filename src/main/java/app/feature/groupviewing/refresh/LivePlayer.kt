package app.feature.groupviewing.refresh

import android.app.Application
import b.d.a.c.q2.l_2
import b.d.a.c.r2.j0

class LivePlayer(context: Application) : PlayerBase(context) {
    /**
     * Built once on the first createDataSourceFactory call and reused after that.
     */
    var dataSourceFactory: CookieDataSourceFactory2? = null

    override fun getCacheMode() = PlayerBase.CacheMode.LIVE

    override fun initPlayer() {
        // super.initPlayer() runs first so player is set before the block below.
        super.initPlayer()

        player?.apply {
            // mute the live player
            c0()
            val volume = j0.g(0f, 0f, 1f)
            // The block runs only when J differs from the new volume.
            if (J != volume) {
                this.J = volume
                X(1, 2, o.g * volume)
                m.J(volume)
                for (x in i) {
                    x.J(volume)
                }
            }
        }
    }

    override fun createDataSourceFactory(cookie: String): l_2.a {
        // Any cookie passed after the first call is ignored; the first factory is kept.
        if (dataSourceFactory == null) {
            dataSourceFactory = CookieDataSourceFactory2(appContext, cookie)
        }
        return dataSourceFactory!!
    }
}

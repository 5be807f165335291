/*
 * Base for data source factories whose HTTP requests carry the app's user agent, an
 * Accept-Language header from LocaleHelper and, when one is set, the given cookie. Transfers are
 * reported to one bandwidth meter made for each factory, and the same meter is passed to the
 * DefaultDataSourceFactory.
 */
package app.feature.groupviewing.refresh

import android.content.Context
import app.util.LocaleHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

abstract class CookieDataSourceFactory(
    val context: Context,
    val cookie: String
) : DataSource.Factory {

    val userAgent = Util.getUserAgent(context, "com.example.videoapp")
    val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

    /**
     * The upstream factory, built on first use and then shared by the sources created here.
     */
    val defaultDataSourceFactory: DefaultDataSourceFactory by lazy { buildDataSourceFactory() }

    /**
     * Each call builds a new factory, and the headers are computed at that moment, so they use the
     * locale in effect at the time of the call.
     */
    fun buildDataSourceFactory(): DefaultDataSourceFactory {
        return DefaultDataSourceFactory(
            context,
            bandwidthMeter,
            DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter)
                .apply {
                    setDefaultRequestProperties(buildHeaders())
                }
        )
    }

    private fun buildHeaders(): Map<String, String> {
        return mutableMapOf("Accept-Language" to LocaleHelper.localeLanguageTags()).also {
            // A blank cookie, including an empty one, sends no Cookie header at all.
            if (cookie.isNotBlank()) {
                it["Cookie"] = cookie
            }
        }.toMap()
    }
}

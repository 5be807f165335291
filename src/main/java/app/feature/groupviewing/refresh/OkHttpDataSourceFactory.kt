package app.feature.groupviewing.refresh

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Data sources for live streams, sending cookie with each request. The HTTP stack is
 * DefaultHttpDataSource, since ExoPlayer's OkHttp extension is not on the class path.
 */
class OkHttpDataSourceFactory(context: Context, cookie: String) : CookieDataSourceFactory(context, cookie) {

    override fun createDataSource(): DataSource = defaultDataSourceFactory.createDataSource()
}

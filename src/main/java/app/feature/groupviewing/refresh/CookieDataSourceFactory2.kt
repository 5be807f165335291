/*
 * A CookieDataSourceFactory whose data sources come straight from the inherited
 * defaultDataSourceFactory, built from the given context and cookie.
 */
package app.feature.groupviewing.refresh

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource

class CookieDataSourceFactory2 constructor(context: Context, cookie: String) :
    CookieDataSourceFactory(context, cookie) {
    /**
     * Each createDataSource() call goes straight to defaultDataSourceFactory.createDataSource().
     */
    override fun createDataSource(): DataSource = this.defaultDataSourceFactory.createDataSource()
}

package app.feature.groupviewing.refresh

import android.content.Context
import b.d.a.c.q2.l_2

class CookieDataSourceFactory2 constructor(context: Context, cookie: String) :
    CookieDataSourceFactory(context, cookie) {
    /**
     * Each a() call goes straight to defaultDataSourceFactory.a().
     */
    override fun a(): l_2 = this.defaultDataSourceFactory.a()
}

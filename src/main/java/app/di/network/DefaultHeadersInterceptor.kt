/*
 * OkHttp interceptor that copies each request's headers, appends fixed client headers and the
 * locale language tags, then forwards the rebuilt request.
 */
package app.di.network

import app.util.LocaleHelper
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DefaultHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder: Headers.Builder = request.headers.newBuilder()
        // add appends rather than replaces, so a header the request already has is sent twice.
        builder.add("User-Agent", "Android")
        builder.add("X-Requested-With", "XMLHttpRequest")
        builder.add("Accept-Language", LocaleHelper.localeLanguageTags())
        return chain.proceed(
            request.newBuilder()
                .headers(builder.build())
                .build()
        )
    }
}

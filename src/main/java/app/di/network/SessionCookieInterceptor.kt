/*
 * Adds the stored session cookie to requests made through Retrofit methods annotated with
 * ApiMarker. All other headers on the request stay as they are.
 */
package app.di.network

import app.api.ApiMarker
import com.braterio.smash.pref.UserPref
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class SessionCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder: Headers.Builder = request.headers.newBuilder()
        // Only calls whose API method carries ApiMarker get the session cookie
        val apiMarker = request.tag(Invocation::class.java)?.method()?.getAnnotation(ApiMarker::class.java)
        val cookie: String = UserPref.cookie
        // A request with no Retrofit Invocation tag gets no cookie, for example one built outside
        // Retrofit. No request gets one while the stored cookie is empty.
        if (apiMarker != null && cookie.isNotEmpty()) {
            builder.add("Cookie", "smash_session=" + cookie)
        }
        return chain.proceed(
            request.newBuilder()
                .headers(builder.build())
                .build()
        )
    }
}

/*
 * Forwards every request unchanged to the next OkHttp interceptor and returns its response.
 */
package app.di.network

import okhttp3.Interceptor
import okhttp3.Response

class NoopInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}

/*
 * Passes each request down the OkHttp chain unchanged and returns the response.
 */
package app.di.network

import okhttp3.Interceptor
import okhttp3.Response

class ForwardInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}

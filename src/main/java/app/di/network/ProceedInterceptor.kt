/*
 * Proceeds with the original request untouched and returns whatever the chain produces.
 */
package app.di.network

import okhttp3.Interceptor
import okhttp3.Response

class ProceedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}

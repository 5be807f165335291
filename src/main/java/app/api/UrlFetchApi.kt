/*
 * Fetches a caller-supplied URL with GET, discarding any response body.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface UrlFetchApi {
    @GET
    suspend fun fetchUrl(@Url url: String): Response<Unit>
}

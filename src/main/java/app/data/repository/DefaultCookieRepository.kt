package app.data.repository

import app.api.UrlFetchApi
import app.content.model.Cookie
import app.content.model.Resource
import app.ui.callbacks.toResource

class DefaultCookieRepository(
    private val api: UrlFetchApi
) : SessionRepository {

    /**
     * Only header entries named "set-cookie", in any case, are kept, one list entry each; none
     * gives an empty list.
     */
    override suspend fun fetchSession(url: String): Resource<Cookie> {
        val response = api.fetchUrl(url)
        return response.toResource {
            val headers = response.headers()
            Cookie(
                url = url,
                cookies = headers.filter { it.first.equals("set-cookie", ignoreCase = true) }.map { it.second }
            )
        }
    }
}

/*
 * Declares one suspend call that fetches a Cookie for a given text value.
 */
package app.data.repository

import app.content.model.Cookie
import app.content.model.Resource

interface SessionRepository {
    suspend fun fetchSession(text: String): Resource<Cookie>
}

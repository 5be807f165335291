package app.data.repository

import app.content.model.SignedCookie
import com.braterio.smash.data.api.response.SignedCookieResponse

/**
 * Maps SignedCookieResponse (data layer) to SignedCookie (content model layer)
 */
object SignedCookieMapper {
    fun map(response: SignedCookieResponse): SignedCookie {
        // The raw cookie string is carried over unchanged as cookie.
        return SignedCookie(
            cookie = response.cookie
        )
    }
}

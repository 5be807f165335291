package app.data.repository

import app.api.ApiService
import app.content.model.LoginResult
import app.content.model.LogoutResult
import app.content.model.Resource
import app.ui.callbacks.toResource
import com.braterio.smash.pref.UserPref

class DefaultAuthRepository(private val api: ApiService) : AuthRepository {

    /**
     * api.logout runs only after the notification token is deleted; if that fails, its response
     * becomes the result.
     */
    override suspend fun logout(): Resource<LogoutResult> {
        var e = api.deleteNotificationToken()
        return if (e.isSuccessful) {
            e = api.logout()
            e.toResource {
                LogoutResult(UserPref.instance.loginMethod)
            }
        } else {
            e.toResource {
                LogoutResult(UserPref.instance.loginMethod)
            }
        }
    }

    override suspend fun firebaseLogin(token: String): Resource<LoginResult> {
        val e = api.firebaseLogin("Bearer $token")
        // Store the session cookie returned by the login response
        e.headers().forEach { (name, value) ->
            if (name.equals("set-cookie", ignoreCase = true)) {
                // Only the "smash_session=" prefix is removed, so any attributes after it are
                // stored too. The header name match ignores case.
                val session = value.removePrefix("smash_session=")
                if (session.isNotEmpty()) {
                    UserPref.instance.cookie = session
                }
            }
        }
        // The cookie is stored before the result is built, even when the response is unsuccessful.
        return e.toResource {
            LoginResult(e.isSuccessful, it.isNewlyRegistered)
        }
    }
}

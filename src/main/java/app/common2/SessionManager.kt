/*
 * Signs the user out. It first clears the user, settings and app messaging preferences and the
 * Crashlytics user ID. It then ends the session for the login method used and calls onFinish when
 * that is done, synchronously or from a task callback.
 */
package app.common2

import android.app.Activity
import android.webkit.CookieManager
import app.content.model.LoginMethod
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.braterio.smash.R
import com.braterio.smash.pref.AppMessagingPref
import com.braterio.smash.pref.SettingsPref
import com.braterio.smash.pref.UserPref
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object SessionManager {
    fun signOut(activity: Activity, loginMethod: LoginMethod, onFinish: () -> Unit) {
        UserPref.clear()
        SettingsPref.clear()
        AppMessagingPref.clear()
        FirebaseCrashlytics.getInstance().setUserId("")
        when (loginMethod) {
            LoginMethod.UNKNOWN -> {
                // There is no provider session to end, so onFinish runs right away.
                onFinish()
            }
            LoginMethod.GOOGLE_WITH_FIREBASE -> {
                val webClientId = activity
                    .getString(R.string.oauth_web_client_id)

                // The Google client is built with the web client ID from resources, requesting an
                // ID token and email.
                val options = GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN
                )
                    .requestIdToken(webClientId)
                    .requestEmail()
                    .build()

                // The complete listener fires whether the sign-out task succeeds or fails, so
                // onFinish always follows.
                GoogleSignIn.getClient(activity, options)
                    .signOut()
                    .addOnCompleteListener {
                        onFinish()
                    }
            }
            LoginMethod.APPLE -> {
                // Removes all WebView cookies; passing null means no callback reports the result,
                // and onFinish does not wait for it.
                CookieManager.getInstance().removeAllCookies(null)
                onFinish()
            }
        }
    }
}

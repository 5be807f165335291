package com.braterio.smash.testing

/*
 * Plays Play services' Google account picker, the screen that Play services (not the app) shows
 * for Google sign-in. The library's SignInHubActivity starts it with the action
 * com.google.android.gms.auth.GOOGLE_SIGN_IN in the Play services package; the harness keeps that
 * intent in Harness.outside, and this answers it as the picker does: the chosen account (with an
 * ID token for the client id the request names, when the request asks for one), or an error code.
 */

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

object GoogleAccountPicker {

    private const val ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    /** Waits for the picker's request, then picks the Google account uid. */
    fun pick(uid: String) {
        val request = request()
        @Suppress("DEPRECATION")
        val options = request.getParcelableExtra<SignInConfiguration>("config")!!.zba()
        val idToken = if (options.isIdTokenRequested) idToken(uid, options.serverClientId!!) else null
        val account = GoogleSignInAccount.zaa(
            uid, idToken, "$uid@example.com", uid, uid, null, null,
            System.currentTimeMillis() / 1000 + 3600, uid, options.scopes.toSet()
        )
        val signIn = ReflectionHelpers.callConstructor(
            SignInAccount::class.java,
            ReflectionHelpers.ClassParameter.from(String::class.java, account.email),
            ReflectionHelpers.ClassParameter.from(GoogleSignInAccount::class.java, account),
            ReflectionHelpers.ClassParameter.from(String::class.java, uid)
        )
        answer(request, Activity.RESULT_OK, Intent().putExtra("signInAccount", signIn))
    }

    /** Waits for the picker's request, then ends it with the picker's error code. */
    fun fail(errorCode: Int) = answer(request(), Activity.RESULT_CANCELED, Intent().putExtra("errorCode", errorCode))

    private fun request(): Intent {
        Harness.waitFor { Harness.outside.any { it.action == ACTION } }
        return Harness.outside.first { it.action == ACTION }.also { Harness.outside.remove(it) }
    }

    private fun answer(request: Intent, code: Int, data: Intent) {
        shadowOf(Harness.current).receiveResult(request, code, data)
        Harness.idle(0)
    }

    /** A Google-style ID token (JWT) for uid, issued to the client id; its signature is not checked. */
    private fun idToken(uid: String, clientId: String): String {
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        fun part(json: JSONObject) = Base64.encodeToString(json.toString().toByteArray(), flags)
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject().put("iss", "https://accounts.google.com").put("aud", clientId)
            .put("sub", uid).put("email", "$uid@example.com").put("iat", now).put("exp", now + 3600)
        return part(JSONObject().put("alg", "none")) + "." + part(claims) + ".c2ln"
    }
}

/*
 * Receives the outcome of a sign-in: a token with its new-registration flag, or an error.
 */
package app.login

import app.content.model.ErrorResult

interface LoginListener {
    fun onLoginFinished(token: String, isNewlyRegistered: Boolean)
    fun onError(errorModel: ErrorResult)
}

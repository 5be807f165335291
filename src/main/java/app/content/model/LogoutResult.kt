/*
 * Records which login method the signed-out session had used.
 */
package app.content.model

data class LogoutResult(
    val loginMethod: LoginMethod
)

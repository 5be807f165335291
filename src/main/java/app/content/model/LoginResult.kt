/*
 * Reports whether a login succeeded and whether it registered a new account.
 */
package app.content.model

data class LoginResult(
    val isSuccessful: Boolean,
    val isNewlyRegistered: Boolean
)

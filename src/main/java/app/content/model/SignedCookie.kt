/*
 * Wraps a single signed cookie string in a value type.
 */
package app.content.model

data class SignedCookie(
    val cookie: String
)

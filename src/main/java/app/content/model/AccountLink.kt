/*
 * Holds one linked account's display text, name and connection flag.
 */
package app.content.model

data class AccountLink(
    val presentation: String,
    val name: String,
    val isConnect: Boolean
)

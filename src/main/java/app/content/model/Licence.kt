/*
 * Holds a licence title together with its list of number strings.
 */
package app.content.model

data class Licence(
    val title: String,
    val numbers: List<String>
)

/*
 * Enumerates limited-content types, each tagged with an integer code.
 */
package app.content.model

enum class LimitedType(val code: Int) {
    NONE(0),
    AU_5G(10),
    KDDI_BUNDLE(20),
    UNDEFINED(Int.MAX_VALUE);

    companion object
}

/*
 * Pick media kinds, each paired with a lowercase string label.
 */
package app.content.model

enum class PickMediaKind(val label: String) {
    DENY("deny"),
    IMAGE("image"),
    VIDEO("video");

    companion object
}

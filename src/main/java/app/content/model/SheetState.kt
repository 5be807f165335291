/*
 * Enumerates three sheet states; declaration order fixes each ordinal, EXPANDED first.
 */
package app.content.model

enum class SheetState {
    EXPANDED,
    CHANGING,
    COLLAPSED
}

/*
 * Tells one named promotion type apart from all others.
 */
package app.content.model

enum class PromotionType {
    KDDI_PROMOTION,
    OTHER;

    companion object
}

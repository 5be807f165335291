/*
 * Tells whether a purchase action is a purchase or a restore.
 */
package app.content.model

enum class PurchaseAction {
    PURCHASE,
    RESTORE,
}

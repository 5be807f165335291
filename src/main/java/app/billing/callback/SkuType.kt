/*
 * Maps item kinds to Play Billing type strings; both in-app kinds share "inapp".
 */
package app.billing.callback

enum class SkuType(val skuType: String) {

    SUBSCRIPTION(skuType = "subs"),
    IN_APP_NON_CONSUMABLE(skuType = "inapp"),
    IN_APP_CONSUMABLE(skuType = "inapp"),

}

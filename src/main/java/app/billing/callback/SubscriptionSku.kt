package app.billing.callback

/**
 * The items sold in the store. SkuItemProvider compares only the first entry, the monthly basic
 * plan, whose product id the backend's plan list carries.
 */
enum class SubscriptionSku(
    override val plan: PlanType,
    override val skuType: SkuType,
    override val skuId: String
) : BillingStatus {

    BASIC_PLAN(plan = PlanType.BASIC_PLAN, skuType = SkuType.SUBSCRIPTION, skuId = "smash_premium_monthly");

    override val skuIds: List<String>
        get() = listOf(skuId)

}

/*
 * Describes one sellable item: its plan, its SKU type and its SKU ids.
 */
package app.billing.callback

interface BillingStatus {

    val plan: PlanType

    val skuType: SkuType

    val skuIds: List<String>

    val skuId: String

}

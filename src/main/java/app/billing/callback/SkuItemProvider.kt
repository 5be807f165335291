/*
 * Resolves a SKU id by comparing it with the skuId of the first SubscriptionSku entry, returning
 * that entry on a match and null otherwise.
 */
package app.billing.callback

class SkuItemProvider : ItemProvider {

    override fun findItem(sku: String): BillingStatus? {
        val skuList: Array<SubscriptionSku> = SubscriptionSku.values()
        for (i in 0 until 1) {
            val item = skuList[i]
            if (item.skuId == sku) return item
        }
        return null
    }

}

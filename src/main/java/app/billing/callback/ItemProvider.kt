/*
 * Looks up the BillingStatus for a SKU id, or returns null when the id is unknown.
 */
package app.billing.callback

interface ItemProvider {

    fun findItem(sku: String): BillingStatus?

}

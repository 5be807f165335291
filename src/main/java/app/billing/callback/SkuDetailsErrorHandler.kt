package app.billing.callback

/**
 * Posts the event SkuDetailsCallback reports for a failed or empty details query to the purchase
 * events.
 */
class SkuDetailsErrorHandler(
    private val billingManager: BillingManager
) : (PurchaseEvent) -> Unit {

    override fun invoke(event: PurchaseEvent) {
        billingManager.purchaseEvents.postValue(event)
    }

}

/*
 * Wraps a single Play Billing Purchase as a receipt verification result.
 */
package app.content.model

import com.android.billingclient.api.Purchase

data class VerifySubscriptionReceiptResult(val purchase: Purchase)

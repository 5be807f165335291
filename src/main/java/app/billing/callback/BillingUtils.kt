/*
 * Formats a Play Billing result's response code for log lines, as SkuDetailsSuccessHandler does
 * when launching a purchase fails.
 */
package app.billing.callback

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

object BillingUtils {

    /**
     * The name of the result's response code, with the code itself, for logs: "ITEM_UNAVAILABLE(4)".
     */
    @JvmStatic
    fun billingResponseCodeToString(billingResult: BillingResult): String {
        val code = billingResult.responseCode
        // Twelve constants have names; any other code falls to else. For example, a code of 99
        // gives "UNKNOWN(99)", so the raw number still reaches the log.
        val name = when (code) {
            BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingResponseCode.OK -> "OK"
            BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingResponseCode.ERROR -> "ERROR"
            BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            else -> "UNKNOWN"
        }
        // The number is always appended, so a named code can still be checked against the number.
        return "$name($code)"
    }
}

/*
 * Carries the bottom sheet's arguments to and from a Bundle: a required plan and optional
 * analytics content. toBundle writes both as Serializable under fixed keys. fromBundle reads those
 * same keys back. The plan must be present and non-null. The analytics content falls back to null
 * when its key is absent.
 */
package app.subscription.offer

import android.os.Bundle
import android.os.Parcelable
import com.braterio.smash.model.AnalyticsContent
import com.braterio.smash.model.SubscriptionPlan
import java.io.Serializable

data class SubscriptionOfferBottomSheetDialogFragmentArgs(
    val subscriptionPlan: SubscriptionPlan,
    val analyticsContent: AnalyticsContent? = null
) : androidx.navigation.NavArgs {

    /**
     * The arguments as a Bundle under the keys fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("subscriptionPlan", subscriptionPlan as java.io.Serializable?)
        result.putSerializable("analyticsContent", analyticsContent as java.io.Serializable?)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionOfferBottomSheetDialogFragmentArgs {
            // Set before any read so the Bundle can load the plan and content classes when it
            // unpacks them.
            bundle.setClassLoader(SubscriptionOfferBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __subscriptionPlan : SubscriptionPlan?
            if (bundle.containsKey("subscriptionPlan"))
            {
                // A runtime check on the class itself. If the plan type is neither Parcelable nor
                // Serializable, reading fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionPlan::class.java) || Serializable::class.java.isAssignableFrom(SubscriptionPlan::class.java)) {
                    __subscriptionPlan = bundle.get("subscriptionPlan") as SubscriptionPlan?
                    if (__subscriptionPlan == null) {
                        throw IllegalArgumentException("Argument \"subscriptionPlan\" is marked as non-null but was passed a null value.")
                    }
                }
                else {
                    throw UnsupportedOperationException(SubscriptionPlan::class.java.name + " must implement Parcelable or Serializable or must be an Enum." )
                }
            }
            else
            {
                throw IllegalArgumentException("Required argument \"subscriptionPlan\" is missing and does not have an android:defaultValue")
            }
            // Unlike the plan, a missing key leaves null here, and a present key holding null is
            // accepted too.
            var __analyticsContent : AnalyticsContent? = null
            if (bundle.containsKey("analyticsContent"))
            {
                if (Parcelable::class.java.isAssignableFrom(AnalyticsContent::class.java) || Serializable::class.java.isAssignableFrom(AnalyticsContent::class.java))
                {
                    __analyticsContent = bundle.get("analyticsContent") as AnalyticsContent?
                }
                else
                {
                    throw UnsupportedOperationException(AnalyticsContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // __subscriptionPlan is non-null here, because every branch that could leave it null
            // or unset throws first.
            return SubscriptionOfferBottomSheetDialogFragmentArgs(__subscriptionPlan, __analyticsContent)
        }
    }
}

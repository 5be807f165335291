package app.subscription.offer

import com.braterio.smash.model.SubscriptionPlan

/**
 * The offer sheet's arguments under the name its callers use.
 */
typealias SubscriptionOfferBottomSheetArgs = SubscriptionOfferBottomSheetDialogFragmentArgs

/**
 * The plan's id, under the name the view model factories read.
 */
internal val SubscriptionPlan.planId: Long
    get() = id

/*
 * Runs a subscription purchase offer shown in a non-cancelable bottom sheet over this activity.
 * onCreate reads the plan and the optional analytics content from the intent, registers observers
 * on the billing manager and view model LiveData, opens the billing connection and shows the
 * sheet. A subscribe result from the sheet goes to onSubscribeClicked, which checks Play feature
 * support and then queries SKU details asynchronously. Completion goes through completeOffer,
 * which logs analytics and then dismisses the sheet or finishes with RESULT_OK. onDestroy closes
 * the billing connection.
 */
package com.braterio.smash.feature.subscription_offer

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.analytics.sendEvent
import app.analytics.sendEventWith1Param
import app.analytics.sendEventWith3Params
import app.billing.callback.BillingManager
import app.billing.callback.BillingStatus
import app.billing.callback.PurchaseEvent
import app.billing.callback.SkuDetailsCallback
import app.billing.callback.SkuDetailsErrorHandler
import app.billing.callback.SkuDetailsSuccessHandler
import app.billing.callback.SkuType
import app.main.BaseActivity
import app.subscription.offer.ActivityDismissListener
import app.subscription.offer.ActivityViewModelFactory
import app.subscription.offer.PlanPurchaseObserver
import app.subscription.offer.SubscriptionErrorObserver
import app.subscription.offer.SubscriptionOfferBottomSheetArgs
import app.subscription.offer.SubscriptionOfferViewModel
import app.subscription.offer.SubscriptionPurchaseObserver
import app.subscription.offer.SubscriptionStateObserver
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.ui.callbacks.BindingAdapters
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.braterio.smash.R
import app.databinding.ActivitySubscriptionOfferBinding as LoadingBindingBase
import com.braterio.smash.model.AnalyticsContent
import com.braterio.smash.model.SubscriptionPlan
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

class SubscriptionOfferActivity : BaseActivity() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
        /**
         * Both request code constants are 0.
         */
        const val REQUEST_CODE = DEFAULT_REQUEST_CODE
    }

    @Inject
    lateinit var viewModelFactory: SubscriptionOfferViewModel.SubscriptionOfferViewModelFactory

    /**
     * The injected factory under the name the view model factory reads.
     */
    val subscriptionOfferViewModelFactory: SubscriptionOfferViewModel.SubscriptionOfferViewModelFactory
        get() = viewModelFactory

    /**
     * Created lazily on first access, which happens in onCreate when it is bound to the layout.
     */
    val viewModel: SubscriptionOfferViewModel by viewModels {
        ActivityViewModelFactory(this)
    }

    /**
     * Assigned by setContentView in onCreate. Reading it earlier, including through
     * getContentView, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoadingBindingBase

    @Inject
    lateinit var playBillingManger: BillingManager
    /**
     * Created in onCreate. completeOffer reads it, so completeOffer must not run before onCreate.
     */
    private lateinit var subscriptionOfferBottomSheet: SubscriptionOfferBottomSheetDialogFragment

    /**
     * completeOffer sets it to true, and nothing in this class sets it back to false.
     */
    var offerCompleted = false

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * The billing manager, under the name the purchase observer reads.
     */
    fun getBillingViewModel(): BillingManager = playBillingManger

    /**
     * The same as completeOffer, under the name the observers call.
     */
    fun onSubscriptionCompleted(analyticsContent: AnalyticsContent?) = completeOffer(analyticsContent)

    /**
     * Marks the offer done and logs COMPLETE_OFFER: with the content's id params per content type,
     * with no params when content is null, and not at all for any other subtype.
     */
    fun completeOffer(analyticsContent: AnalyticsContent?) {
        // Set before the sheet is dismissed below, so it is already true when the dismissal runs
        // the sheet's listener.
        offerCompleted = true
        if (analyticsContent != null) {
            if (analyticsContent is AnalyticsContent.AnalyticsEpisode) {
                sendEventWith3Params(
                    EventName.COMPLETE_OFFER,
                    EventParams.CHANNEL_ID, analyticsContent.channelId,
                    EventParams.SERIES_ID, analyticsContent.seriesId,
                    EventParams.EPISODE_ID, analyticsContent.episodeId
                )
            } else if (analyticsContent is AnalyticsContent.AnalyticsSubscriptionLive) {
                sendEventWith1Param(EventName.COMPLETE_OFFER, EventParams.LIVE_ID, analyticsContent.liveId)
            } else if (analyticsContent is AnalyticsContent.AnalyticsLive) {
                sendEventWith3Params(
                    EventName.COMPLETE_OFFER,
                    EventParams.CHANNEL_ID, analyticsContent.channelId,
                    EventParams.LIVE_INFO_ID, analyticsContent.liveInfoId,
                    EventParams.LIVE_ID, analyticsContent.liveId
                )
            }
        } else {
            sendEvent(EventName.COMPLETE_OFFER)
        }

        // A still visible bottom sheet finishes the activity through its dismiss listener
        val dialog = subscriptionOfferBottomSheet.dialog
        // dialog is null before the sheet has built its dialog or after it is destroyed. In that
        // case the activity finishes directly.
        if (dialog != null && dialog.isShowing) {
            subscriptionOfferBottomSheet.dismiss()
            return
        }
        setResult(RESULT_OK)
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_offer)
        binding.lifecycleOwner = this
        // lifecycleOwner, set above, lets LiveData bound in the layout update the views. The
        // layout's liveInfo variable receives the offer view model.
        binding.setLiveInfo(viewModel)

        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The plan extra is required, and a missing one makes the non-null cast throw. The
        // analytics extra may be absent and then becomes null.
        val subscriptionPlan = intent.getSerializableExtra("EXTRA_SUBSCRIPTION_PLAN") as SubscriptionPlan
        val analyticsContent = intent.getSerializableExtra("EXTRA_ANALYTICS_CONTENT") as? AnalyticsContent

        // Each observer gets this activity plus, where needed, the analytics content or plan. They
        // stop with the activity's lifecycle.
        playBillingManger.purchaseLiveData.observe(this, SubscriptionErrorObserver(this))
        viewModel.uiState.observe(this, SubscriptionPurchaseObserver(this, analyticsContent))
        playBillingManger.acknowledgeLiveData.observe(this, SubscriptionStateObserver(this, analyticsContent))
        playBillingManger.recentPurchaseLiveData.observe(this, PlanPurchaseObserver(this, subscriptionPlan))
        // Paired with endConnection in onDestroy.
        playBillingManger.ensureConnected()

        subscriptionOfferBottomSheet = SubscriptionOfferBottomSheetDialogFragment()
        subscriptionOfferBottomSheet.arguments = SubscriptionOfferBottomSheetArgs(subscriptionPlan, analyticsContent).toBundle()
        // A subscribe result from the sheet goes to onSubscribeClicked. A cancel instead queries
        // recent subscription purchases.
        subscriptionOfferBottomSheet.resultListener = this::onSubscribeClicked
        subscriptionOfferBottomSheet.onCancel = { playBillingManger.queryRecentPurchases(SkuType.SUBSCRIPTION) }
        subscriptionOfferBottomSheet.dismissListener = ActivityDismissListener(this)
        // Back presses and outside touches do not close the sheet.
        subscriptionOfferBottomSheet.isCancelable = false
        // The class name serves as the fragment tag.
        subscriptionOfferBottomSheet.show(supportFragmentManager, SubscriptionOfferBottomSheetDialogFragment::class.java.name)
    }

    private fun onSubscribeClicked(billingStatus: BillingStatus) {
        val (billingManager, activity) = playBillingManger to this

        // Only subscriptions get a feature check. For any other SKU type feature is null and the
        // check is skipped.
        val feature = when (billingStatus.skuType) {
            SkuType.SUBSCRIPTION -> BillingClient.FeatureType.SUBSCRIPTIONS
            else -> null
        }

        if (feature != null) {
            val billingResult = billingManager.billingClient.isFeatureSupported(feature)
            // For example, a Play Store without subscription support returns FEATURE_NOT_SUPPORTED
            // and posts PurchaseEvent.Loading. Any other non-OK code posts BillingError carrying
            // the result. In both cases no SKU query is made.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                    Timber.e("purchase: not supported on play store")
                    billingManager.purchaseEvents.value = PurchaseEvent.Loading
                } else {
                    Timber.e("purchase: ${BindingAdapters.responseCodeName(billingResult)}")
                    billingManager.purchaseEvents.value = PurchaseEvent.BillingError(billingResult)
                }
                return
            }
        }

        val callback = SkuDetailsSuccessHandler(billingManager, activity)
        val errorCallback: SkuDetailsErrorHandler = SkuDetailsErrorHandler(billingManager)
        val skuIds = ArrayList(billingStatus.skuIds)
        // Requests details for every id in billingStatus, typed by the string its skuType holds.
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuIds)
            .setType(billingStatus.skuType.skuType)
            .build()

        // The result arrives later through a callback built from the success handler, which gets
        // this activity, and the error handler.
        billingManager.billingClient.querySkuDetailsAsync(params, SkuDetailsCallback(callback, errorCallback))
    }

    override fun onDestroy() {
        // Closed before the superclass teardown. The next onCreate reopens it through
        // ensureConnected.
        playBillingManger.endConnection()
        super.onDestroy()
    }
}

/*
 * Shows a subscription offer as a bottom sheet, reading its plan and analytics content from
 * navigation arguments and sending view and tap analytics events whose parameters depend on the
 * content type. Subscribe and restore taps record a PurchaseAction and start the subscription flow
 * on an activity-scoped SubscriptionOfferViewModel. Its uiState goes to SheetStateObserver for as
 * long as the view lives. The back key and the primary button are routed through the fragment, and
 * a back press closes the sheet only when a state is present and not loading. Public fields hold
 * callbacks for billing results, cancellation and dismissal, but only the dismissal one is invoked
 * here.
 */
package com.braterio.smash.feature.subscription_offer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.analytics.getClassSimpleName
import app.analytics.logBottomSheetWithScreen
import app.analytics.sendEvent
import app.analytics.sendEventWith3Params
import app.billing.callback.BillingStatus
import app.common2.ErrorViewModel
import app.content.model.PurchaseAction
import app.feature.dialog.DaggerBottomSheetFragment
import app.subscription.offer.FragmentViewModelFactory
import app.subscription.offer.SheetClickListener
import app.subscription.offer.SheetDismissListener
import app.subscription.offer.SheetStateObserver
import app.subscription.offer.SubscriptionOfferBottomSheetArgs
import app.subscription.offer.SubscriptionOfferViewModel
import app.subscription.offer.SystemNotificationViewModelFactory
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams.Companion.CHANNEL_ID
import app.tracking.event.param.EventParams.Companion.EPISODE_ID
import app.tracking.event.param.EventParams.Companion.LIVE_ID
import app.tracking.event.param.EventParams.Companion.LIVE_INFO_ID
import app.tracking.event.param.EventParams.Companion.SERIES_ID

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.BottomSheetSubscriptionOfferBinding
import com.braterio.smash.feature.common.autoCleared
import app.ui.callbacks.setThrottledClickListener
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment
import com.braterio.smash.feature.live_viewer.LiveViewerFragment
import com.braterio.smash.model.AnalyticsContent.AnalyticsEpisode
import com.braterio.smash.model.AnalyticsContent.AnalyticsLive
import com.braterio.smash.model.AnalyticsContent.AnalyticsSubscriptionLive

import javax.inject.Inject
import javax.inject.Provider

/**
 * Meant to be shown through the overridden show(), which refuses a second instance under a tag
 * already in use.
 */
class SubscriptionOfferBottomSheetDialogFragment : DaggerBottomSheetFragment() {
  companion object {
    /**
     * The companion under the name the Java listeners read.
     */
    @JvmField
    val companion: Companion = this
  }

  @Inject
  lateinit var offerProvider: Provider<ErrorViewModel>

  @Inject
  lateinit var viewModelFactory: SubscriptionOfferViewModel.SubscriptionOfferViewModelFactory
  var binding by autoCleared<BottomSheetSubscriptionOfferBinding>()
  val offerViewModel by navArgs<SubscriptionOfferBottomSheetArgs>()
  /**
   * Lazy and scoped to this fragment's ViewModelStore; the factory receives the fragment itself.
   */
  private val mainViewModel by viewModels<ErrorViewModel> {
    SystemNotificationViewModelFactory(
        this,
    )
  }
  /**
   * Scoped to the host activity, so the same instance and its uiState are shared with that
   * activity's other fragments and outlive this sheet; the factory is only used when no instance
   * exists yet.
   */
  private val purchaseViewModel by activityViewModels<SubscriptionOfferViewModel> {
    FragmentViewModelFactory(
        this,
    )
  }
  /**
   * The injected providers under the names the view model factories read.
   */
  val systemNotificationViewModelFactory: Provider<ErrorViewModel>
    get() = offerProvider

  val subscriptionOfferViewModelFactory: SubscriptionOfferViewModel.SubscriptionOfferViewModelFactory
    get() = viewModelFactory

  /**
   * Records which button last started the subscription flow; a subscribe tap after a restore tap
   * switches it back to PURCHASE.
   */
  @JvmField var purchaseAction: PurchaseAction = PurchaseAction.PURCHASE
  /**
   * These default to no-ops so callers need not set them; neither is invoked in this class.
   */
  @JvmField var resultListener: (status: BillingStatus) -> Unit = {}
  @JvmField var onCancel: () -> Unit = {}
  /**
   * Invoked from onDismiss on each dismissal of the dialog.
   */
  var dismissListener: DialogInterface.OnDismissListener = SheetDismissListener.instance

  /**
   * The arguments and the notification view model under the names the Java observers read.
   */
  fun getArgs(): SubscriptionOfferBottomSheetArgs = offerViewModel

  val systemNotificationViewModel: ErrorViewModel
    get() = mainViewModel

  // Closes the sheet only once a state is present and no purchase is in progress.
  fun dismissIfIncomplete() {
    // `this?.isLoading == false` is false both for a null state and for isLoading true, so a back
    // press before the first state arrives leaves the sheet open.
    with(purchaseViewModel.uiState.value) { if (this?.isLoading == false) dismiss() }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Back presses go to dismissIfIncomplete instead of the dialog's default cancel, so the sheet
    // stays up while loading.
    return object : BottomSheetDialog(requireContext(), theme) {
      override fun onBackPressed() {
        dismissIfIncomplete()
      }
    }
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // A fragment already under this tag means the sheet is showing or being added, so a repeated
    // call does nothing.
    if (manager.findFragmentByTag(tag) != null) return
    // showNow commits synchronously, so the fragment can be found by tag as soon as this returns,
    // and an immediate second call is rejected by the check above.
    showNow(manager, tag)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Not attached to the container, because the returned root is added by the fragment machinery.
    binding = BottomSheetSubscriptionOfferBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ): Unit = with(binding) {
    // The binding's plan is set from the arguments before any listener is wired.
    plan = offerViewModel.subscriptionPlan

    // Screen name is the class's simple name, e.g.
    // "com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment" becomes
    // "EpisodeViewerFragment". Both live content types report the live viewer; no content gives a
    // null screen name.
    val screenName = when (val analyticsContent = offerViewModel.analyticsContent) {
      is AnalyticsEpisode -> EpisodeViewerFragment::class.java.name
          .split(".")
          .last()

      is AnalyticsSubscriptionLive -> LiveViewerFragment::class.java.name
          .split(".")
          .last()

      is AnalyticsLive -> LiveViewerFragment::class.java.name
          .split(".")
          .last()

      null -> null
    }

    // The sheet's own simple name is logged together with the screen it was opened over.
    logBottomSheetWithScreen(getClassSimpleName(SubscriptionOfferBottomSheetDialogFragment::class), screenName = screenName)

    // An episode sends its channel, series and episode ids, a subscription live only its live id,
    // and a live its channel, live info and live ids. With no content, takeIf yields null and the
    // run block sends VIEW_OFFER without parameters.
    offerViewModel.analyticsContent.takeIf {
      it != null
    }?.let {
      when (it) {
       is AnalyticsEpisode -> {
         EventName.VIEW_OFFER.sendEventWith3Params(
             CHANNEL_ID,
             it.channelId,
             SERIES_ID,
             it.seriesId,
             EPISODE_ID,
             it.episodeId
             )
       }
       is AnalyticsSubscriptionLive -> {
         EventName.VIEW_OFFER.sendEvent(
             LIVE_ID,
             it.liveId
         )
       }
        is AnalyticsLive -> {
          EventName.VIEW_OFFER.sendEventWith3Params(
              CHANNEL_ID,
              it.channelId,
              LIVE_INFO_ID,
              it.liveInfoId,
              LIVE_ID,
              it.liveId
          )
        }
      }
    } ?: run {
      EventName.VIEW_OFFER.sendEvent()
    }

    // Throttled against repeated taps; TAP_OFFER uses the same parameter mapping as VIEW_OFFER
    // above.
    subscribeButton.setThrottledClickListener {

      offerViewModel.analyticsContent.takeIf {
        it != null
      }?.let {
        when (it) {
          is AnalyticsEpisode -> {
            EventName.TAP_OFFER.sendEventWith3Params(
                CHANNEL_ID,
                it.channelId,
                SERIES_ID,
                it.seriesId,
                EPISODE_ID,
                it.episodeId
            )
          }
          is AnalyticsSubscriptionLive -> {
            EventName.TAP_OFFER.sendEvent(
                LIVE_ID,
                it.liveId
            )
          }
          is AnalyticsLive -> {
            EventName.TAP_OFFER.sendEventWith3Params(
                CHANNEL_ID,
                it.channelId,
                LIVE_INFO_ID,
                it.liveInfoId,
                LIVE_ID,
                it.liveId
            )
          }
        }
      } ?: run {
        EventName.TAP_OFFER.sendEvent()
      }

      // Set before startSubscription so the recorded action matches the flow being started.
      purchaseAction = PurchaseAction.PURCHASE
      purchaseViewModel.startSubscription()
    }

    // Restore sends no tap event and calls the same startSubscription, differing only in the
    // recorded purchaseAction.
    restoreButton.setThrottledClickListener {
      purchaseAction =
        PurchaseAction.RESTORE
      purchaseViewModel.startSubscription()
    }

    // Unlike the two buttons above, this listener is not throttled; SheetClickListener receives
    // the whole fragment.
    primaryButton.setOnClickListener(SheetClickListener(this@SubscriptionOfferBottomSheetDialogFragment))
    // Tied to viewLifecycleOwner, so the observer is removed with the view while the
    // activity-scoped state remains; observing again after the view is recreated delivers the
    // latest state.
    purchaseViewModel.uiState.observe(viewLifecycleOwner, SheetStateObserver(this@SubscriptionOfferBottomSheetDialogFragment))
    Unit
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The custom listener runs first, before the base class handles the dismissal.
    dismissListener.onDismiss(dialog)
    super.onDismiss(dialog)
  }
}

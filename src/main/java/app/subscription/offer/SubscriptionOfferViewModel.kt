/*
 * Drives a subscription offer through three actions: starting the subscription, verifying a
 * purchase receipt and cancelling. Each request writes a Resource into one of two state holders. A
 * MediatorLiveData merges both holders into one UiModel, which the UI observes and which emits
 * only when it changes. Verification relies on the transaction id that a successful start
 * delivers, so startSubscription has to succeed before verifySubscriptionReceipt does anything.
 */
package app.subscription.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.ErrorResult
import app.content.model.Resource
import app.content.model.SubscriptionStart
import app.content.model.VerifySubscriptionReceiptResult
import app.data.repository.BillingRepository
import app.ui.callbacks.BindingAdapters
import com.android.billingclient.api.Purchase
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class SubscriptionOfferViewModel(
    private val subscriptionId: Long,
    private val subscriptionRepository: BillingRepository
) : ViewModel()
{
    /**
     * Stays empty until a start result carries a new id, and verification is skipped while it is
     * blank.
     */
    private var transactionId: String = ""
    /**
     * Both states begin as a successful empty result, so the first merged model is not loading.
     */
    private val startSubscriptionState: MutableLiveData<Resource<SubscriptionStart>> = MutableLiveData(Resource.Success(null) as Resource<SubscriptionStart>)
    private val verifySubscriptionState: MutableLiveData<Resource<VerifySubscriptionReceiptResult>> = MutableLiveData(Resource.Success(null) as Resource<VerifySubscriptionReceiptResult>)
    @JvmField val uiState: LiveData<UiModel>

    init
    {
        val mediatorLiveData = MediatorLiveData<UiModel>()
        mediatorLiveData.setValue(UiModel.initial)
        val sources = listOf(startSubscriptionState, verifySubscriptionState)
        for (source in sources)
        {
            // Each source gets its own merger, but whichever source changes, the merger reads both
            // current values rather than only the one delivered.
            mediatorLiveData.addSource(source, StateMerger(mediatorLiveData))
        }
        // Consecutive equal UiModels are dropped, since the data class compares field by field.
        uiState = mediatorLiveData.distinctUntilChanged()
    }

    interface SubscriptionOfferViewModelFactory
    {
        fun create(subscriptionId: Long): SubscriptionOfferViewModel
    }

    data class UiModel(
        @JvmField val isLoading: Boolean,
        @JvmField val error: ErrorResult?,
        @JvmField val isStartSubscription: Boolean?,
        @JvmField val verifySubscriptionPurchase: Purchase?)
    {

        companion object
        {
            val initial = UiModel(
                isLoading = false,
                error = null,
                isStartSubscription = null,
                verifySubscriptionPurchase = null)
        }
    }

    // Rebuilds the UI model from both request states whenever either of them changes
    private inner class StateMerger(
        private val mediator: MediatorLiveData<UiModel>
    ) : Observer<Any?>
    {

        override fun onChanged(t: Any?)
        {
            val incomingValue = mediator.value
            val startSubscription = startSubscriptionState.value
            val verifySubscription = verifySubscriptionState.value

            if (incomingValue != null && startSubscription != null && verifySubscription != null)
            {
                // The model is loading while either request is Idle. For example, start Idle and
                // verify Success gives isLoading true.
                mediator.setValue(UiModel(
                    isLoading = startSubscription is Resource.Idle || verifySubscription is Resource.Idle,
                    error = BindingAdapters.errorOf(listOf(startSubscription, verifySubscription)),
                    isStartSubscription = if (startSubscription is Resource.Success)
                    {
                        // true only when a transaction id different from the stored one arrives
                        startSubscription.value?.let {
                            // This gives true once per new id. The first merge after a start
                            // succeeds stores the id. A later merge triggered by the verify state
                            // sees the same id and yields false, so only one emission reports the
                            // new start. A null success value yields null.
                            if (transactionId != it.transactionId)
                            {
                                transactionId = it.transactionId
                                true
                            }
                            else
                            {
                                false
                            }
                        }
                    }
                    else
                    {
                        false
                    },
                    verifySubscriptionPurchase = if (verifySubscription is Resource.Success)
                    {
                        verifySubscription.value?.purchase
                    }
                    else
                    {
                        // While verification is in any state other than Success, the last verified
                        // purchase is kept, so a new request does not clear it.
                        incomingValue.verifySubscriptionPurchase
                    }))
            }
        }
    }

    //region Actions

    fun startSubscription()
    {
        // Set to Idle first so the merged model shows loading before the fetch runs.
        startSubscriptionState.setValue(Resource.Idle)
        val handler = ResultErrorHandler(startSubscriptionState)
        viewModelScope.launch(handler)
        {
            val result = subscriptionRepository.fetchSubscription(subscriptionId)
            startSubscriptionState.setValue(result)
        }
    }

    fun verifySubscriptionReceipt(purchase: Purchase)
    {
        // Verification needs the id from a successful start. Before that, the call does nothing
        // and no state changes.
        if (transactionId.isBlank())
        {
            return
        }
        verifySubscriptionState.setValue(Resource.Idle)
        val handler = ResultErrorHandler(verifySubscriptionState)
        viewModelScope.launch(handler)
        {
            // The stored transactionId is sent along with the purchase, linking the receipt to the
            // started subscription.
            val result = subscriptionRepository.verifyPurchase(subscriptionId, transactionId, purchase)
            verifySubscriptionState.setValue(result)
        }
    }

    /**
     * The same as verifySubscriptionReceipt, under the name the observers call.
     */
    fun verifyPurchase(purchase: Purchase) = verifySubscriptionReceipt(purchase)

    /**
     * Ends a purchase that will not complete: the started subscription is cancelled.
     */
    fun endPurchase() = cancelSubscription()

    fun cancelSubscription()
    {
        // Failures are only logged, and neither state holder is touched, so cancelling never
        // changes the UI model.
        viewModelScope.launch {
            try
            {
                subscriptionRepository.cancelSubscription(subscriptionId)
            }
            catch (e: Exception)
            {
                Timber.e(e)
            }
        }
    }
    //endregion
}

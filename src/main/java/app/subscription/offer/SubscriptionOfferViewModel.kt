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
import k.r.g0
import k.r.i0
import k.r.j0
import k.r.t0
import kotlinx.coroutines.launch

class SubscriptionOfferViewModel(
    private val subscriptionId: Long,
    private val subscriptionRepository: BillingRepository
) : t0()
{
    /**
     * Holds the last transaction id seen from a start result; verifySubscriptionReceipt returns
     * early while it is blank.
     */
    private var transactionId: String = ""
    /**
     * Both states start as Success(null) rather than null, so the merger can build a model
     * straight away with isLoading false.
     */
    private val startSubscriptionState: i0<Resource<SubscriptionStart>> = i0(Resource.Success(null))
    private val verifySubscriptionState: i0<Resource<VerifySubscriptionReceiptResult>> = i0(Resource.Success(null))
    val uiState: LiveData<UiModel>

    init
    {
        val mediatorLiveData = g0<UiModel>()
        mediatorLiveData.l(UiModel.initial)
        val sources = listOf(startSubscriptionState, verifySubscriptionState)
        for (source in sources)
        {
            // One merger serves both sources, so a change in either rebuilds the whole model from
            // both current values.
            mediatorLiveData.m(source, StateMerger(mediatorLiveData))
        }
        // Rebuilds equal to the previous UiModel are dropped, using data class equality.
        uiState = mediatorLiveData.distinctUntilChanged()
    }

    interface SubscriptionOfferViewModelFactory
    {
        fun create(subscriptionId: Long): SubscriptionOfferViewModel
    }

    data class UiModel(
        val isLoading: Boolean,
        val error: ErrorResult?,
        val isStartSubscription: Boolean?,
        val verifySubscriptionPurchase: Purchase?)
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
        private val mediator: g0<UiModel>
    ) : j0<Any?>
    {

        override fun d(t: Any?)
        {
            // This is the previous model; it supplies the purchase while verification is not a
            // Success.
            val incomingValue = mediator.d()
            val startSubscription = startSubscriptionState.d()
            val verifySubscription = verifySubscriptionState.d()

            // If any value is null, the update is skipped and the previous model stays.
            if (incomingValue != null && startSubscription != null && verifySubscription != null)
            {
                mediator.l(UiModel(
                    isLoading = startSubscription is Resource.Idle || verifySubscription is Resource.Idle,
                    error = BindingAdapters.errorOf(listOf(startSubscription, verifySubscription)),
                    isStartSubscription = if (startSubscription is Resource.Success)
                    {
                        // true only when a transaction id different from the stored one arrives
                        startSubscription.value?.let {
                            // Storing the id here means a later merge of the same result yields
                            // false, so each start is reported once.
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
                        // Idle or any other non-Success state gives false, while a Success with a
                        // null value gives null.
                        false
                    },
                    verifySubscriptionPurchase = if (verifySubscription is Resource.Success)
                    {
                        verifySubscription.value?.purchase
                    }
                    else
                    {
                        // Keeps the last verified purchase while a new verification is pending or
                        // has not succeeded.
                        incomingValue.verifySubscriptionPurchase
                    }))
            }
        }
    }

    //region Actions

    fun startSubscription()
    {
        // Idle is set first so isLoading is true for the whole request.
        startSubscriptionState.l(Resource.Idle)
        val handler = ResultErrorHandler(startSubscriptionState)
        viewModelScope.launch(handler)
        {
            val result = subscriptionRepository.fetchSubscription(subscriptionId)
            startSubscriptionState.l(result)
        }
    }

    fun verifySubscriptionReceipt(purchase: Purchase)
    {
        // Without a start transaction there is nothing to verify, and the purchase is dropped.
        if (transactionId.isBlank())
        {
            return
        }
        verifySubscriptionState.l(Resource.Idle)
        val handler = ResultErrorHandler(verifySubscriptionState)
        viewModelScope.launch(handler)
        {
            val result = subscriptionRepository.verifyPurchase(subscriptionId, transactionId, purchase)
            verifySubscriptionState.l(result)
        }
    }

    fun cancelSubscription()
    {
        // Failures are caught here and no state is updated, so cancelling never changes uiState.
        viewModelScope.launch {
            try
            {
                subscriptionRepository.cancelSubscription(subscriptionId)
            }
            catch (e: Exception)
            {
                w.a.a.c(e)
            }
        }
    }
    //endregion
}

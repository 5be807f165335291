/*
 * Turns the repository's plan summary into a UiModel for the subscription plan screen.
 * fetchSubscriptionPlan launches a load whose result lands in subscriptionsResult. A
 * MediatorLiveData watches that source through UiModelMerger, which combines each new result with
 * the previous model. uiState then passes on only models that differ from the last one. The
 * mediator is seeded with UiModel.EMPTY so the merger has a base from the start.
 */
package app.subscription.settings.listeners

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.ErrorResult
import app.content.model.FreeSubscription
import app.content.model.Resource
import app.content.model.SubscriptionContent
import app.content.model.TextContent
import app.data.repository.JaltaTraRepository
import com.braterio.smash.R
import kotlinx.coroutines.launch
import app.subscription.settings.listeners.fetchSubscriptionPlan as fetchPlan

class SubscriptionPlanViewModel(repository: JaltaTraRepository, resources: Resources) : ViewModel() {

    /**
     * The merger reads the mediator's current model and the source's current value, rather than
     * the argument handed to onChanged.
     */
    class UiModelMerger(
        private val mediator: MediatorLiveData<UiModel>,
        private val subscriptions: LiveData<Resource<SubscriptionContent>>,
        private val viewModel: SubscriptionPlanViewModel
    ) : Observer<Resource<SubscriptionContent>> {
        override fun onChanged(subscriptionsResource: Resource<SubscriptionContent>) {
            // If either value is null it returns without emitting anything.
            val base = mediator.value ?: return
            val resource = subscriptions.value ?: return
            // Only an Idle resource counts as loading, and every other state sets isLoading to
            // false.
            val loading = resource is Resource.Idle
            val error = resource.error
            val viewModelList1 = base.subscriptions
            val isDuplicationPlan = base.isDuplicationPlan
            val value: UiModel
            // On any non-success state the previous list and duplication flag are kept, so the
            // last plans stay visible alongside a new error.
            if (resource is Resource.Success) {
                val subscription = resource.value
                val subscription1 = subscription
                // Without any subscription, a single free plan entry is shown
                val list = if (subscription1.subscriptions.isNotEmpty()) {
                    subscription1.subscriptions
                } else {
                    viewModel.resources.getString(
                        R.string.L_SUBSCRIPTION_PLAN_FREE_PLAN
                    ).let {
                        FreeSubscription(
                            it
                        )
                    }.let { listOf(it) }
                }


                // This is counted on the fetched list, not the displayed one: one plan gives
                // false, two give true, and the free-plan placeholder gives false.
                val isDuplicationPlan2 = subscription1.subscriptions.size > 1

                value = UiModel(
                    loading,
                    error,
                    list,
                    isDuplicationPlan2
                )
            } else {
                value = UiModel(
                    loading,
                    error,
                    viewModelList1,
                    isDuplicationPlan
                )
            }

            mediator.value = value
        }
    }

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val subscriptions: List<TextContent>,
        @JvmField
        val isDuplicationPlan: Boolean
    ) {

        companion object {
            /**
             * This is the mediator's starting value: not loading, no error and no plans.
             */
            val EMPTY = UiModel(
                false,
                null,
                emptyList(),
                false
            )
        }
    }

    /**
     * It is written by fetchSubscriptionPlan and is the only source that UiModelMerger listens to.
     */
    val subscriptionsResult = MutableLiveData<Resource<SubscriptionContent>>()

    val repository: JaltaTraRepository
    @JvmField
    val uiState: LiveData<UiModel>
    /**
     * UiModelMerger reads this to build the free-plan label.
     */
    val resources: Resources

    init {
        this.repository = repository
        this.resources = resources

        val mediatorLiveData = MediatorLiveData<UiModel>()
        mediatorLiveData.value = UiModel.EMPTY

        val items = listOf<LiveData<Resource<SubscriptionContent>>>(
            subscriptionsResult
        )

        items.forEach {
            mediatorLiveData.addSource(
                it,
                UiModelMerger(
                    mediatorLiveData,
                    it,
                    this
                )
            )
        }

        // Consecutive equal models are dropped under data-class equality, so an identical repeated
        // success leaves observers untouched.
        uiState = mediatorLiveData.distinctUntilChanged()
    }

    /**
     * Fetches the plans; the outcome arrives through uiState.
     */
    fun fetchSubscriptionPlan() {
        // launch returns at once, and the work is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { fetchPlan() }
    }
}

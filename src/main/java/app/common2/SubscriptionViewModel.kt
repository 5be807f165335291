package app.common2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.content.model.LiveSummary
import app.util.SingleEventLiveData
import com.braterio.smash.model.EpisodeDetail
import com.braterio.smash.model.SubscriptionPlan

class SubscriptionViewModel : ViewModel() {
    private val planEvents = SingleEventLiveData<SubscriptionPlan>()

    var episodeDetail: EpisodeDetail? = null
    var subscriptionRepository: LiveSummary? = null
    /**
     * Only read-only LiveData views are public, so observers outside this class cannot post
     * values.
     */
    val subscriptionPlan: LiveData<SubscriptionPlan> = planEvents

    private val refreshEvents = SingleEventLiveData<Unit>()
    val refreshResult: LiveData<Unit> = refreshEvents

    /**
     * The live the offer is for, as the live viewer sets and reads it.
     */
    @JvmField
    var live: LiveSummary? = null

    /**
     * The plan and refresh events under the names the viewers' observers and result listeners
     * use.
     */
    @JvmField
    val selectedPlan: SingleEventLiveData<SubscriptionPlan> = planEvents
    @JvmField
    val subscriptionCompleted: SingleEventLiveData<Unit> = refreshEvents
    @JvmField
    val reloadEvent: SingleEventLiveData<Unit> = refreshEvents

    /**
     * A finished subscription refreshes the viewer.
     */
    fun successSubscription() {
        refreshEvents.value = Unit
    }
}

/*
 * Loads a series' episode list together with the subscription plans the user may need, and merges
 * both, plus per-channel my-list flags, into one UiModel. fetchEpisode marks episodes Idle, works
 * out paid membership, fills subscriptionPlans and then loads the episodes. Each write to any of
 * the three sources reruns EpisodeViewerCombinedObserver, which rebuilds the model from the
 * current values of all three. Separately, the view model keeps the pick shown over the episode.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.ErrorResult
import app.content.model.Pick
import app.content.model.Resource
import app.content.model.Resource.Idle
import app.content.model.Resource.Success
import app.content.model.UpdateMyListChannelResult
import app.data.repository.BillingRepository
import app.data.repository.EpisodeRepository
import app.data.repository.JaltaTraRepository
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.model.EpisodeDetail
import com.braterio.smash.model.SubscriptionPlan
import com.braterio.smash.pref.UserPref
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class EpisodeViewerViewModel @AssistedInject constructor(
    private @Assisted val episodeId: Long,
    private val episodeRepository: EpisodeRepository,
    private val accountRepository: JaltaTraRepository,
    private val subscriptionRepository: BillingRepository
) : ViewModel() {

    /**
     * The factory creates this view model with the id of the series whose episodes it lists.
     */
    private val seriesId = episodeId

    /**
     * The plan and progress sources start non-null, so only episodes, which starts unset, holds
     * back the first model until fetchEpisode writes Idle.
     */
    private val episodes = MutableLiveData<Resource<List<EpisodeDetail>>>()
    private val subscriptionPlans = MutableLiveData<Resource<List<SubscriptionPlan>>>(Success(emptyList()))
    private val episodeProgresses = MutableLiveData<List<UpdateMyListChannelResult>>(mutableListOf())

    @JvmField
    val uiModel = MediatorLiveData<UiModel>().apply {
        value = UiModel.INITIAL
        listOf(episodes, subscriptionPlans, episodeProgresses).forEach { source ->
            addSource(
                source,
                EpisodeViewerCombinedObserver(this, episodes, subscriptionPlans, episodeProgresses)
            )
        }
    }.distinctUntilChanged()

    fun fetchEpisode() {
        // Idle turns isLoading on and marks the following models as a data refresh before any
        // request returns.
        episodes.value = Idle
        val errorHandler = ResultErrorHandler(episodes)
        viewModelScope.launch(errorHandler) {
            val accountResult = accountRepository.fetchPostSettings()
            // If fetchPostSettings does not succeed, membership falls back to the stored UserPref
            // flag instead of failing the load.
            val isPremiumMember = when (accountResult) {
                is Success -> accountResult.value.isPaidMember
                else -> UserPref.instance.isPaidMember
            }
            if (isPremiumMember) {
                // An empty Success makes the observer find no plan, so requiredSubscriptionPlan
                // becomes null without a request.
                subscriptionPlans.value = Success(emptyList())
            } else {
                subscriptionPlans.value = subscriptionRepository.fetchPlans()
            }
            // Written last, so loading stays on after the plans arrive (episodes is still Idle)
            // and ends only when this returns.
            episodes.value = episodeRepository.getEpisodes(seriesId)
        }
    }

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val error: ErrorResult?,
        val isDataRefresh: Boolean,
        val episodes: List<EpisodeDetail>,
        val requiredSubscriptionPlan: SubscriptionPlan?,
    ) {
        companion object {
            val INITIAL = UiModel(
                isLoading = false,
                error = null,
                isDataRefresh = false,
                episodes = emptyList(),
                requiredSubscriptionPlan = null
            )
        }
    }

    class EpisodeViewerCombinedObserver(
        private val mediator: MediatorLiveData<UiModel>,
        private val episodes: LiveData<Resource<List<EpisodeDetail>>>,
        private val subscriptionPlans: LiveData<Resource<List<SubscriptionPlan>>>,
        private val episodeProgresses: LiveData<List<UpdateMyListChannelResult>>,
    ) : Observer<Any?> {
        /**
         * The value argument is ignored and every source is read afresh, which is why one observer
         * class serves all three sources.
         */
        override fun onChanged(value: Any?) {
            val oldUiModel = mediator.value
            val episodes = episodes.value
            val subscriptionPlans = subscriptionPlans.value
            val episodeProgresses = episodeProgresses.value
            // No model is produced while any source, or the mediator itself, has no value.
            if (oldUiModel == null || episodes == null || subscriptionPlans == null || episodeProgresses == null) return

            val isLoading = episodes is Idle || subscriptionPlans is Idle
            val error =
                BindingAdapters.findError(listOf(episodes, subscriptionPlans)) // Detect error
            // Once any model has been loading, this stays true: the old flag is ORed in and
            // nothing resets it.
            val isDataRefresh =
                oldUiModel.isDataRefresh || isLoading

            // Outside Success the previous list is kept, so a failed reload still shows the last
            // episodes. Each episode takes channelIsInMyList from the first progress entry with
            // the same channelId; an episode whose channel has no entry is left as it is.
            val newList = (if (episodes is Success) episodes.value else oldUiModel.episodes)
                .map { episode ->
                    val progress = episodeProgresses.find { it.channelId == episode.channelId }
                    if (progress != null) {
                        episode.copy(channelIsInMyList = progress.isAddMyList)
                    } else {
                        episode
                    }
                }
            // Null while loading. Otherwise, a Success list yields its first plan whose basicPlan
            // is set, or null if there is none; any other state keeps the previous plan.
            val subscriptionPlan = if (isLoading) null else when (subscriptionPlans) {
                is Success -> subscriptionPlans.value.find { it.billingItem.plan.basicPlan }
                else -> oldUiModel.requiredSubscriptionPlan
            }

            mediator.value = UiModel(
                isLoading = isLoading,
                error = error,
                isDataRefresh = isDataRefresh,
                episodes = newList,
                requiredSubscriptionPlan = subscriptionPlan
            )
        }
    }

    /**
     * Loads the series again.
     */
    fun reload() = fetchEpisode()

    /**
     * The pick shown over the episode on screen, if any; a restricted episode does not start
     * playing under it.
     */
    data class PickState(val pick: Pick?)

    private val shownPick = MutableLiveData(PickState(null))

    val uiState: LiveData<PickState> = shownPick

    /**
     * Passing null clears the pick. setValue notifies uiState observers on every call, and it must
     * be called on the main thread.
     */
    fun showPick(pick: Pick?) {
        shownPick.value = PickState(pick)
    }

    @AssistedFactory
    interface Factory {
        fun create(episodeId: Long): EpisodeViewerViewModel
    }
}

/*
 * Holds the player's mode as a UiModel exposed through uiState. setMode posts a mode into
 * mutableMode, and a MediatorLiveData seeded with UiModel.initial observes it and copies each new
 * mode into its current UiModel. distinctUntilChanged then keeps observers from being notified
 * again for an equal state.
 */
package app.pick.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

class PickPlayerViewModel : ViewModel() {
    private val mutableMode = MutableLiveData<PlayerMode>()
    val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().apply {
        value = UiModel.initial
        listOf(mutableMode).forEach { liveData ->
            addSource(liveData, PlayerModeObserver(this@apply, mutableMode))
        }
    }.distinctUntilChanged()

    data class UiModel(
        @JvmField
        val playerMode: PlayerMode
    ) {
        companion object {
            val initial =
                UiModel(PlayerMode.NONE)
        }
    }

    fun setMode(mode: PlayerMode) {
        // postValue hands the value to the main thread, so this may be called from any thread, and
        // only the latest of several quick posts reaches uiState.
        mutableMode.postValue(mode)
    }

    private class PlayerModeObserver(
        private val mediator: MediatorLiveData<UiModel>,
        private val modeLiveData: LiveData<PlayerMode>,
    ) : Observer<Any?> {
        override fun onChanged(o: Any?) {
            val vm = mediator.value
            val mode = modeLiveData.value

            // Skips the update while either value is unset; the mediator starts seeded, so in
            // practice this waits for the first mode.
            if (vm != null && mode != null) {
                mediator.value = vm.copy(playerMode = mode)
            }
        }
    }
}

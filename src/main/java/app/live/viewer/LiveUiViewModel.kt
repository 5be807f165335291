/*
 * Maps each posted PlayerMode to one UiModel of visibility flags that the viewer observes. The
 * mode LiveData feeds a mediator that starts at UiModel.DEFAULT, and each new mode replaces the
 * flags by copying them from that mode. setMode, setPickState and setState all post the mode the
 * same way, and uiState is the same LiveData as uiModel.
 */
package app.live.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class LiveUiViewModel : ViewModel() {
    data class UiModel(
        @JvmField
        val playerMode: PlayerMode,
        @JvmField
        val isShowViewerHeader: Boolean,
        @JvmField
        val isShowCloseButton: Boolean,
        val isShowActionButton: Boolean,
        @JvmField
        val isShowCommentTextInput: Boolean,
        val isSubscriptionOffer: Boolean
        // NOTE: 以上様にUIの状態はすべてこのデータクラスで保持する
    ) {
        /**
         * DEFAULT holds the same flags as PlayerMode.NONE.
         */
        companion object {
            // NOTE: 初期値
            val DEFAULT = UiModel(
                playerMode = PlayerMode.NONE,
                isShowViewerHeader = false,
                isShowCloseButton = false,
                isShowActionButton = true,
                isShowCommentTextInput = true,
                isSubscriptionOffer = false
            )
        }
    }

    /**
     * Holds no value until the first setMode call.
     */
    private val mode = MutableLiveData<PlayerMode>()

    @JvmField
    val uiModel: LiveData<UiModel> = mode.toDistinctUntilChangedMediator(
        mediatorLiveDataFactory = { stateMediator ->
            stateMediator.value = UiModel.DEFAULT
        },
        observerFactory = { uiModelMediator, mode ->
            Observer {
                // Nothing changes until the mediator holds a model and a mode has been posted.
                val oldUiModel = uiModelMediator.value ?: return@Observer
                val newMode = mode.value ?: return@Observer
                // isSubscriptionOffer comes from comparing the mode, not from its
                // isShowSubscriptionOffer flag, so SUBSCRIPTION_OFFER gives true here although its
                // own flag is false.
                uiModelMediator.value = oldUiModel.copy( // NOTE: Modeの変更によって変更されるUIの状態はこのコメントより下でセットする
                    playerMode = newMode,
                    isShowViewerHeader = newMode.isShowViewerHeader,
                    isShowCloseButton = newMode.isShowCloseButton,
                    isShowActionButton = newMode.isShowActionButton,
                    isShowCommentTextInput = newMode.isShowCommentTextInput,
                    isSubscriptionOffer = newMode == PlayerMode.SUBSCRIPTION_OFFER
                )
            }
        }
    )

    /**
     * With postValue, several calls made before the main thread runs deliver only the last mode.
     */
    fun setMode(mode: PlayerMode) {
        this.mode.postValue(mode)
    }

    /**
     * The UI model under the name the viewer's binding reads.
     */
    @JvmField
    val uiState: LiveData<UiModel> = uiModel

    fun setPickState(mode: PlayerMode) {
        setMode(mode)
    }

    fun setState(mode: PlayerMode) {
        setMode(mode)
    }
}

/*
 * Holds the current PlayerMode and derives a UiModel from it for the viewer's bindings. setMode
 * writes mode, and a MediatorLiveData watching mode builds a UiModel from that mode's flags.
 * distinctUntilChanged then drops any model equal to the last one. Observers first get
 * DEFAULT_UI_MODEL before any mode is set.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

class PlayerModeViewModel : ViewModel() {

    /**
     * Public and mutable, so mode can be written directly as well as through setMode.
     */
    val mode: MutableLiveData<PlayerMode> = MutableLiveData()
    @JvmField
    val uiModel: LiveData<UiModel>

    init {
        // This local shadows the uiModel property until it is wrapped and assigned below.
        val uiModel: MediatorLiveData<UiModel>

        uiModel = MediatorLiveData<UiModel>().also {
            // The default is set at once, so the listener handles mode changes from the start.
            it.value = UiModel.DEFAULT_UI_MODEL
            // The list holds only mode, so each mode change is the one trigger.
            for (source in listOf(mode)) {
                it.addSource(source) { _ ->
                    // Only update once both the current UI model and the mode are available
                    if (it.value == null) return@addSource
                    val mode: PlayerMode = mode.value ?: return@addSource
                    // postValue hands the model to the main thread later; if two modes are set
                    // before it runs, only the last model is delivered.
                    it.postValue(
                        UiModel(
                            playerMode = mode,
                            isShowOverlay = mode.isShowOverlay,
                            isShowViewerHeader = mode.isShowViewerHeader,
                            isShowCloseButton = mode.isShowCloseButton,
                            isShowForwardAndRewindButton = mode.isShowForwardAndRewindButton,
                            isShowPlayButton = (
                                mode.isShowForwardAndRewindButton &&
                                    !mode.isPauseMode
                                ),
                            isShowPauseButton = (
                                mode.isShowForwardAndRewindButton &&
                                    mode.isPauseMode
                                ),
                            isShowActionButton = mode.isShowActionButton,
                            isSubscriptionOffer = (mode == PlayerMode.SUBSCRIPTION_OFFER)
                        )
                    )
                }
            }
        }

        // distinctUntilChanged compares with UiModel.equals, so setting the same mode twice emits
        // nothing new.
        this.uiModel = uiModel.distinctUntilChanged()
    }

    fun setMode(mode: PlayerMode) {
        // LiveData.setValue must be called on the main thread; the UiModel follows asynchronously
        // through postValue.
        this.mode.value = mode
    }

    /**
     * The same as setMode, under the name the viewer's listeners call.
     */
    fun setPlayerMode(mode: PlayerMode) = setMode(mode)

    /**
     * The ui model under the name the video page's binding reads.
     */
    @JvmField
    val uiState: LiveData<UiModel> = uiModel

    /**
     * equals and hashCode cover the nine constructor values; the fields derived from them are left
     * out, as they follow from those values.
     */
    class UiModel(
        @JvmField
        val playerMode: PlayerMode,
        val isShowOverlay: Boolean,
        @JvmField
        val isShowViewerHeader: Boolean,
        @JvmField
        val isShowCloseButton: Boolean,
        val isShowForwardAndRewindButton: Boolean,
        val isShowPlayButton: Boolean,
        val isShowPauseButton: Boolean,
        val isShowActionButton: Boolean,
        val isSubscriptionOffer: Boolean

    ) {
        /**
         * The flags under the names the viewer's bindings and observers read: the mode; the
         * overlay's controls (the action buttons) and seek buttons; play or pause; the title;
         * the dim overlay; the subscription offer.
         */
        @JvmField
        val mode = playerMode

        @JvmField
        val controlsVisible = isShowActionButton

        @JvmField
        val skipButtonsVisible = isShowForwardAndRewindButton

        /**
         * True when either button shows: PLAY_OVERLAY gives pause and PAUSE_OVERLAY gives play, so
         * both make this true.
         */
        @JvmField
        val playPauseVisible = isShowPlayButton || isShowPauseButton

        /**
         * Read from playerMode, since the constructor has no title flag.
         */
        @JvmField
        val titleVisible = playerMode.isShowTitle

        @JvmField
        val overlayVisible = isShowOverlay

        @JvmField
        val subscriptionOfferVisible = isSubscriptionOffer
        companion object {
            /**
             * Uses NONE but with isShowActionButton true, unlike NONE's own flags, so a first
             * setMode(NONE) still yields a model that differs and is emitted.
             */
            val DEFAULT_UI_MODEL: UiModel

            init {
                DEFAULT_UI_MODEL = UiModel(
                    playerMode = PlayerMode.NONE,
                    isShowOverlay = false,
                    isShowViewerHeader = false,
                    isShowCloseButton = false,
                    isShowForwardAndRewindButton = false,
                    isShowPlayButton = false,
                    isShowPauseButton = false,
                    isShowActionButton = true,
                    isSubscriptionOffer = false
                )
            }
        }

        /**
         * Compares each constructor value in turn and stops at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiModel) return false

            if (playerMode != other.playerMode) return false
            if (isShowOverlay != other.isShowOverlay) return false
            if (isShowViewerHeader != other.isShowViewerHeader) return false
            if (isShowCloseButton != other.isShowCloseButton) return false
            if (isShowForwardAndRewindButton != other.isShowForwardAndRewindButton) return false
            if (isShowPlayButton != other.isShowPlayButton) return false
            if (isShowPauseButton != other.isShowPauseButton) return false
            if (isShowActionButton != other.isShowActionButton) return false
            if (isSubscriptionOffer != other.isSubscriptionOffer) return false

            return true
        }

        /**
         * Folds the same nine values with the factor 31, so models that are equal always hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = playerMode.hashCode()
            result = 31 * result + (if (isShowOverlay) 1 else 0)
            result = 31 * result + (if (isShowViewerHeader) 1 else 0)
            result = 31 * result + (if (isShowCloseButton) 1 else 0)
            result = 31 * result + (if (isShowForwardAndRewindButton) 1 else 0)
            result = 31 * result + (if (isShowPlayButton) 1 else 0)
            result = 31 * result + (if (isShowPauseButton) 1 else 0)
            result = 31 * result + (if (isShowActionButton) 1 else 0)
            result = 31 * result + (if (isSubscriptionOffer) 1 else 0)
            return result
        }

        /**
         * Prints only the constructor values, not the derived fields.
         */
        override fun toString(): String {
            return "UiModel(playerMode=$playerMode, isShowOverlay=$isShowOverlay, isShowViewerHeader=$isShowViewerHeader, isShowCloseButton=$isShowCloseButton, isShowForwardAndRewindButton=$isShowForwardAndRewindButton, isShowPlayButton=$isShowPlayButton, isShowPauseButton=$isShowPauseButton, isShowActionButton=$isShowActionButton, isSubscriptionOffer=$isSubscriptionOffer)"
        }

    }

}

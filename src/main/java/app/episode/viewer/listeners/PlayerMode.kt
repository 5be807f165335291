/*
 * Lists the player's screen states, each a fixed set of flags for which controls and parts of the
 * viewer show. PlayerModeViewModel reads one mode's flags to build its UiModel. isShowBanner and
 * isShowFooter default to true, so a mode hides them only by naming them false.
 */
package app.episode.viewer.listeners

enum class PlayerMode(
    val isControlsEnabled: Boolean,
    @JvmField
    val isInteractive: Boolean,
    val isShowSeekBar: Boolean,
    @JvmField
    val isPauseMode: Boolean,
    val isShowTitle: Boolean,
    val isShowOverlay: Boolean,
    val isShowCloseButton: Boolean,
    val isShowViewerHeader: Boolean,
    val isShowForwardAndRewindButton: Boolean,
    val isShowActionButton: Boolean,
    val isShowBanner: Boolean = true,
    val isShowFooter: Boolean = true
) {
    /**
     * Every flag is false, banner and footer included.
     */
    NONE(
        isControlsEnabled = false,
        isInteractive = false,
        isShowSeekBar = false,
        isPauseMode = false,
        isShowTitle = false,
        isShowOverlay = false,
        isShowCloseButton = false,
        isShowViewerHeader = false,
        isShowForwardAndRewindButton = false,
        isShowActionButton = false,
        isShowBanner = false,
        isShowFooter = false
    ),
    /**
     * Only the viewer header shows; PlayerModeViewModel sets isSubscriptionOffer only for this
     * mode.
     */
    SUBSCRIPTION_OFFER(
        isControlsEnabled = false,
        isInteractive = false,
        isShowSeekBar = false,
        isPauseMode = false,
        isShowTitle = false,
        isShowOverlay = false,
        isShowCloseButton = false,
        isShowViewerHeader = true,
        isShowForwardAndRewindButton = false,
        isShowActionButton = false,
        isShowBanner = false,
        isShowFooter = false
    ),
    /**
     * Interactive with the action button and close button, but no forward, rewind, play or pause
     * buttons.
     */
    LAUNCH(
        isControlsEnabled = false,
        isInteractive = true,
        isShowSeekBar = true,
        isPauseMode = true,
        isShowTitle = true,
        isShowOverlay = false,
        isShowCloseButton = true,
        isShowViewerHeader = true,
        isShowForwardAndRewindButton = false,
        isShowActionButton = true
    ),
    /**
     * Controls are enabled while only seek bar and title show; with forward and rewind off,
     * neither play nor pause button shows.
     */
    PLAY(
        isControlsEnabled = true,
        isInteractive = false,
        isShowSeekBar = true,
        isPauseMode = true,
        isShowTitle = true,
        isShowOverlay = false,
        isShowCloseButton = false,
        isShowViewerHeader = false,
        isShowForwardAndRewindButton = false,
        isShowActionButton = false
    ),
    /**
     * isPauseMode true with forward and rewind on means the overlay shows the pause button, not
     * play.
     */
    PLAY_OVERLAY(
        isControlsEnabled = false,
        isInteractive = true,
        isShowSeekBar = true,
        isPauseMode = true,
        isShowTitle = true,
        isShowOverlay = true,
        isShowCloseButton = true,
        isShowViewerHeader = true,
        isShowForwardAndRewindButton = true,
        isShowActionButton = true
    ),
    /**
     * Like PLAY but with isPauseMode false; no button shows, since forward and rewind stay off.
     */
    PAUSE(
        isControlsEnabled = true,
        isInteractive = false,
        isShowSeekBar = true,
        isPauseMode = false,
        isShowTitle = true,
        isShowOverlay = false,
        isShowCloseButton = false,
        isShowViewerHeader = false,
        isShowForwardAndRewindButton = false,
        isShowActionButton = false
    ),
    /**
     * With isPauseMode false and forward and rewind on, the overlay shows the play button instead
     * of pause.
     */
    PAUSE_OVERLAY(
        isControlsEnabled = false,
        isInteractive = false,
        isShowSeekBar = true,
        isPauseMode = false,
        isShowTitle = true,
        isShowOverlay = true,
        isShowCloseButton = true,
        isShowViewerHeader = true,
        isShowForwardAndRewindButton = true,
        isShowActionButton = true
    ),
    /**
     * Only overlay and viewer header show; banner and footer are hidden too.
     */
    SEEK(
        isControlsEnabled = false,
        isInteractive = false,
        isShowSeekBar = false,
        isPauseMode = false,
        isShowTitle = false,
        isShowOverlay = true,
        isShowCloseButton = false,
        isShowViewerHeader = true,
        isShowForwardAndRewindButton = false,
        isShowActionButton = false,
        isShowBanner = false,
        isShowFooter = false
    ),
    /**
     * Controls are enabled but nothing is shown; the banner is hidden while the footer keeps its
     * default true.
     */
    PICK(
        isControlsEnabled = true,
        isInteractive = false,
        isShowSeekBar = false,
        isPauseMode = true,
        isShowTitle = false,
        isShowOverlay = false,
        isShowCloseButton = false,
        isShowViewerHeader = false,
        isShowForwardAndRewindButton = false,
        isShowActionButton = false,
        isShowBanner = false
    ),
    /**
     * Set by createPickJob once the pick is taken; seek bar and close button show again, banner
     * and footer by default.
     */
    PICK_COMPLETE(
        isControlsEnabled = true,
        isInteractive = false,
        isShowSeekBar = true,
        isPauseMode = true,
        isShowTitle = false,
        isShowOverlay = false,
        isShowCloseButton = true,
        isShowViewerHeader = false,
        isShowForwardAndRewindButton = false,
        isShowActionButton = false
    )
}

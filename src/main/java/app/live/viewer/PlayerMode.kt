/*
 * Each constant is a fixed set of flags saying which parts of the live viewer show in that mode.
 * LiveUiViewModel copies the viewer header, close button, action button and comment input flags
 * into its UiModel. The player, header and controls flags are also offered as showPlayer,
 * showHeader and showControls. Since the flags are fixed per constant, the same mode always yields
 * the same layout.
 */
package app.live.viewer

enum class PlayerMode(
    val isShowPlayer: Boolean,
    val isShowPlayerOverlay: Boolean,
    val isShowHeader: Boolean,
    val isShowControls: Boolean,
    val isShowViewerHeader: Boolean,
    val isShowCloseButton: Boolean,
    val isShowActionButton: Boolean,
    val isShowCommentTextInput: Boolean,
    val isShowSubscriptionOffer: Boolean
) {
    /**
     * Only the action button and comment input show, matching LiveUiViewModel's default model.
     */
    NONE(
        isShowPlayer = false,
        isShowPlayerOverlay = false,
        isShowHeader = false,
        isShowControls = false,
        isShowViewerHeader = false,
        isShowCloseButton = false,
        isShowActionButton = true,
        isShowCommentTextInput = true,
        isShowSubscriptionOffer = false
    ),
    /**
     * Shows just the viewer header and close button; its subscription offer flag is false.
     */
    SUBSCRIPTION_OFFER(
        isShowPlayer = false,
        isShowPlayerOverlay = false,
        isShowHeader = false,
        isShowControls = false,
        isShowViewerHeader = true,
        isShowCloseButton = true,
        isShowActionButton = false,
        isShowCommentTextInput = false,
        isShowSubscriptionOffer = false
    ),
    /**
     * Everything except the player and its overlay shows.
     */
    STANDBY_STREAMING(
        isShowPlayer = false,
        isShowPlayerOverlay = false,
        isShowHeader = true,
        isShowControls = true,
        isShowViewerHeader = true,
        isShowCloseButton = true,
        isShowActionButton = true,
        isShowCommentTextInput = true,
        isShowSubscriptionOffer = true
    ),
    /**
     * The player with its overlay, header, controls and subscription offer; the viewer header,
     * close, action and comment input are hidden.
     */
    PLAY(
        isShowPlayer = true,
        isShowPlayerOverlay = true,
        isShowHeader = true,
        isShowControls = true,
        isShowViewerHeader = false,
        isShowCloseButton = false,
        isShowActionButton = false,
        isShowCommentTextInput = false,
        isShowSubscriptionOffer = true
    ),
    /**
     * Same flags as STANDBY_STREAMING except that the overlay shows.
     */
    PLAY_OVERLAY(
        isShowPlayer = false,
        isShowPlayerOverlay = true,
        isShowHeader = true,
        isShowControls = true,
        isShowViewerHeader = true,
        isShowCloseButton = true,
        isShowActionButton = true,
        isShowCommentTextInput = true,
        isShowSubscriptionOffer = true
    ),
    /**
     * CommentLayoutListener enters this mode when the keyboard appears and leaves it when the
     * keyboard hides.
     */
    COMMENT(
        isShowPlayer = false,
        isShowPlayerOverlay = false,
        isShowHeader = false,
        isShowControls = false,
        isShowViewerHeader = true,
        isShowCloseButton = true,
        isShowActionButton = true,
        isShowCommentTextInput = true,
        isShowSubscriptionOffer = false
    ),
    /**
     * Flags identical to STANDBY_STREAMING, so only comparing the constant itself tells them
     * apart.
     */
    FINISH_STREAMING(
        isShowPlayer = false,
        isShowPlayerOverlay = false,
        isShowHeader = true,
        isShowControls = true,
        isShowViewerHeader = true,
        isShowCloseButton = true,
        isShowActionButton = true,
        isShowCommentTextInput = true,
        isShowSubscriptionOffer = true
    ),
    /**
     * Shows only the player and the subscription offer.
     */
    PICK(
        isShowPlayer = true,
        isShowPlayerOverlay = false,
        isShowHeader = false,
        isShowControls = false,
        isShowViewerHeader = false,
        isShowCloseButton = false,
        isShowActionButton = false,
        isShowCommentTextInput = false,
        isShowSubscriptionOffer = true,
    ),
    /**
     * Like PICK, plus the header.
     */
    PICK_COMPLETE(
        isShowPlayer = true,
        isShowPlayerOverlay = false,
        isShowHeader = true,
        isShowControls = false,
        isShowViewerHeader = false,
        isShowCloseButton = false,
        isShowActionButton = false,
        isShowCommentTextInput = false,
        isShowSubscriptionOffer = true,
    );

    /**
     * The player, header and controls flags under the names the viewer's state observer reads.
     */
    @JvmField
    val showPlayer = isShowPlayer

    @JvmField
    val showHeader = isShowHeader

    @JvmField
    val showControls = isShowControls
}

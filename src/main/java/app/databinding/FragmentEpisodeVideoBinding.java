/*
 * Base data binding for the episode video player screen. The constructor stores most of the views
 * it receives, then aliases them under second names, so one view can be reached through several
 * fields. Six bound variables are set only through abstract setters. A second group of public
 * setters with different names forwards to them, and the paired getters return the public fields
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;

import app.episode.viewer.listeners.EpisodeNowPlayingViewModel;
import app.episode.viewer.listeners.EpisodeVideoViewModel;
import app.episode.viewer.listeners.PlayerModeViewModel;
import app.feature.groupviewing.refresh.PlaybackViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.SquareOutlineProgressView;
import com.braterio.smash.model.EpisodeDetail;

public abstract class FragmentEpisodeVideoBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final Button backButton;
    public final Chip liveChip;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final FrameLayout playerContainer;
    public final Button shareButton;
    public final Button commentButton;
    public final ContentLoadingProgressBar progressBar;
    public final Group group;
    public final Button followButton;
    public final Button likeButton;
    public final Button pickButton;
    public final ShapeableImageView thumbnailView;
    public final MaterialCardView cardView;
    public final SquareOutlineProgressView progressView;
    public final Button moreButton;
    public final Button downloadButton;
    public final View divider;
    public final PlayerView playerView;
    public final Button playButton;
    public final Button pauseButton;
    /**
     * commentToggle and buttonRow are bindings of nested layouts rather than plain views, so their
     * own views are reached through them.
     */
    public final ViewSubscriptionOfferPlayerOverlayBinding commentToggle;
    public final ImageView iconView;
    public final ViewLoadErrorBinding buttonRow;
    /**
     * This class never assigns these six variables. The getters below return them as they stand,
     * which is null until something writes them.
     */
    public EpisodeDetail episodeDetail;
    public PlayerModeViewModel episodeViewModel;
    /**
     * Kotlin's no-argument function type, used raw. setOnRetry passes its value to setOnClick.
     */
    public Function0 onClick;
    public PlaybackViewModel userViewModel;
    public EpisodeNowPlayingViewModel commentViewModel;
    public EpisodeVideoViewModel playerViewModel;

    // The same views under the names EpisodePickBinding and EpisodeVideoFragment use. The
    // episode's cover (thumbnailView) and the pick's picture are set by the subclass.
    public final Button fastForwardButton;
    /**
     * fastRewindButton, skipBackButton and rewindButton all hold downloadButton, just as
     * fastForwardButton and skipForwardButton both hold followButton.
     */
    public final Button fastRewindButton;
    public final Button skipForwardButton;
    public final Button skipBackButton;
    public final Button rewindButton;
    /**
     * stopButton and playPauseButton both hold pauseButton, while playButton has no alias.
     */
    public final Button stopButton;
    public final Button playPauseButton;
    /**
     * closeButton is backButton, and the same button is reachable again as toolbar.closeButton.
     */
    public final Button closeButton;
    /**
     * liveInfoView is the first progress bar. The second progress bar passed to the constructor is
     * not stored.
     */
    public final ContentLoadingProgressBar liveInfoView;
    /**
     * overlayView and videoPanel are both the divider view.
     */
    public final View overlayView;
    public final View videoPanel;
    public final Button tapOverlay;
    public final Button pickCommentButton;
    public final TextView titleView;
    public final Chip subtitleView;
    public final ImageView commentIconView;
    /**
     * overlayBinding and errorBinding are the same nested bindings as commentToggle and buttonRow.
     */
    public final ViewSubscriptionOfferPlayerOverlayBinding overlayBinding;
    public final ViewLoadErrorBinding errorBinding;
    public final MaterialCardView pickImageContainer;
    public final Button pickCommentInputButton;
    public final Button pickShareButton;
    public final Group loadingPickGroup;
    public final SquareOutlineProgressView pickProgress;
    public final FrameLayout episodeContainer;
    public final Toolbar toolbar;
    /**
     * These are not final and not set in the constructor, so they stay null until written.
     */
    public ShapeableImageView thumbnailImage;
    public ShapeableImageView pickImage;

    /**
     * Minimal holder so that callers can write toolbar.closeButton. Its constructor is
     * package-private, so only code in app.databinding can create one.
     */
    public static final class Toolbar {
        public final Button closeButton;

        Toolbar(Button closeButton) {
            this.closeButton = closeButton;
        }
    }

    /**
     * The six guidelines, progressBar2 and spacerView are accepted but not stored. Ten of the
     * parameters are Buttons, so swapping two of them compiles and also moves every alias of those
     * two buttons.
     */
    public FragmentEpisodeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Button backButton, Chip liveChip, TextView titleText, ConstraintLayout contentLayout, FrameLayout playerContainer, Button shareButton, Button commentButton, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, ContentLoadingProgressBar progressBar, ContentLoadingProgressBar progressBar2, Group group, View spacerView, Button followButton, Button likeButton, Button pickButton, ShapeableImageView thumbnailView, MaterialCardView cardView, SquareOutlineProgressView progressView, Button moreButton, Button downloadButton, View divider, PlayerView playerView, Button playButton, Button pauseButton, ViewSubscriptionOfferPlayerOverlayBinding commentToggle, ImageView iconView, ViewLoadErrorBinding buttonRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.liveChip = liveChip;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.playerContainer = playerContainer;
        this.shareButton = shareButton;
        this.commentButton = commentButton;
        this.progressBar = progressBar;
        this.group = group;
        this.followButton = followButton;
        this.likeButton = likeButton;
        this.pickButton = pickButton;
        this.thumbnailView = thumbnailView;
        this.cardView = cardView;
        this.progressView = progressView;
        this.moreButton = moreButton;
        this.downloadButton = downloadButton;
        this.divider = divider;
        this.playerView = playerView;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.commentToggle = commentToggle;
        this.iconView = iconView;
        this.buttonRow = buttonRow;
        // Aliases reuse the parameters rather than new views. For example, setting a click
        // listener through fastRewindButton replaces the one set through downloadButton,
        // rewindButton or skipBackButton, because all four fields are one button.
        this.fastForwardButton = followButton;
        this.fastRewindButton = downloadButton;
        this.skipForwardButton = followButton;
        this.skipBackButton = downloadButton;
        this.rewindButton = downloadButton;
        this.stopButton = pauseButton;
        this.playPauseButton = pauseButton;
        this.closeButton = backButton;
        this.liveInfoView = progressBar;
        this.overlayView = divider;
        this.videoPanel = divider;
        this.tapOverlay = likeButton;
        this.pickCommentButton = commentButton;
        this.titleView = titleText;
        this.subtitleView = liveChip;
        this.commentIconView = iconView;
        this.overlayBinding = commentToggle;
        this.errorBinding = buttonRow;
        this.pickImageContainer = cardView;
        this.pickCommentInputButton = pickButton;
        this.pickShareButton = moreButton;
        this.loadingPickGroup = group;
        this.pickProgress = progressView;
        this.episodeContainer = playerContainer;
        // A new Toolbar wraps backButton, so toolbar.closeButton, closeButton and backButton are
        // the same button.
        this.toolbar = new Toolbar(backButton);
    }

    /**
     * The variables under the names EpisodeVideoFragment binds them by.
     */
    public EpisodeVideoViewModel getViewModel() {
        return playerViewModel;
    }

    /**
     * Forwards to the abstract setPlayerViewModel so the subclass's binding logic runs.
     * getViewModel reads playerViewModel.
     */
    public void setViewModel(EpisodeVideoViewModel viewModel) {
        setPlayerViewModel(viewModel);
    }

    public PlayerModeViewModel getPlayerModeViewModel() {
        return episodeViewModel;
    }

    /**
     * The same pairing holds for each alias below: playerModeViewModel is stored through
     * setEpisodeViewModel, playerController through setUserViewModel, nowPlayingViewModel through
     * setCommentViewModel, episode through setEpisodeDetail and onRetry through setOnClick.
     */
    public void setPlayerModeViewModel(PlayerModeViewModel playerModeViewModel) {
        setEpisodeViewModel(playerModeViewModel);
    }

    public PlaybackViewModel getPlayerController() {
        return userViewModel;
    }

    public void setPlayerController(PlaybackViewModel playerController) {
        setUserViewModel(playerController);
    }

    public EpisodeNowPlayingViewModel getNowPlayingViewModel() {
        return commentViewModel;
    }

    public void setNowPlayingViewModel(EpisodeNowPlayingViewModel nowPlayingViewModel) {
        setCommentViewModel(nowPlayingViewModel);
    }

    public EpisodeDetail getEpisode() {
        return episodeDetail;
    }

    public void setEpisode(EpisodeDetail episode) {
        setEpisodeDetail(episode);
    }

    public Function0 getOnRetry() {
        return onClick;
    }

    public void setOnRetry(Function0 onRetry) {
        setOnClick(onRetry);
    }

    /**
     * The subclass implements these six setters, and every alias setter above reaches the bound
     * variables only through them.
     */
    public abstract void setEpisodeDetail(EpisodeDetail episodeDetail);

    public abstract void setEpisodeViewModel(PlayerModeViewModel episodeViewModel);

    public abstract void setCommentViewModel(EpisodeNowPlayingViewModel commentViewModel);

    public abstract void setOnClick(Function0 onClick);

    public abstract void setUserViewModel(PlaybackViewModel userViewModel);

    public abstract void setPlayerViewModel(EpisodeVideoViewModel viewModel);
}

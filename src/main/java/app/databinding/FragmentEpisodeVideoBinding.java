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
    public final ViewSubscriptionOfferPlayerOverlayBinding commentToggle;
    public final ImageView iconView;
    public final ViewLoadErrorBinding buttonRow;
    public EpisodeDetail episodeDetail;
    public PlayerModeViewModel episodeViewModel;
    public Function0 onClick;
    public PlaybackViewModel userViewModel;
    public EpisodeNowPlayingViewModel commentViewModel;
    public EpisodeVideoViewModel playerViewModel;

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
    }

    public abstract void setEpisodeDetail(EpisodeDetail episodeDetail);

    public abstract void setEpisodeViewModel(PlayerModeViewModel episodeViewModel);

    public abstract void setCommentViewModel(EpisodeNowPlayingViewModel commentViewModel);

    public abstract void setOnClick(Function0 onClick);

    public abstract void setUserViewModel(PlaybackViewModel userViewModel);

    public abstract void setPlayerViewModel(EpisodeVideoViewModel viewModel);
}

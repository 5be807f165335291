/*
 * Holds typed references to the pick video screen's views, plus six bound variables: playback
 * state, viewer model, title, cover URL and two callbacks. The constructor passes the binding
 * basics to ViewDataBinding and stores each view once under its own name. It then stores seven of
 * them again under second names, so two fields point at the same view. Each variable has an
 * abstract setter that a concrete subclass implements. The matching m-prefixed fields are public
 * and have no getters here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.feature.groupviewing.refresh.PlaybackViewModel;
import app.pick.viewer.PickVideoViewModel;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import kotlin.jvm.functions.Function0;

public abstract class FragmentPickVideoBinding extends ViewDataBinding {

    public final ShapeableImageView thumbnailImage;

    public final FrameLayout loadingContainer;

    public final ShapeableImageView coverImage;

    public final ConstraintLayout rootLayout;

    public final ContentLoadingProgressBar progressBar;

    public final TextView statusText;

    public final EmojiMaterialTextView titleText;

    public final FrameLayout container;

    public final Button actionButton;

    public final MaterialCardView infoCard;

    public final MaterialCardView controlCard;

    public final PlayerView playerView;

    public final EmojiMaterialTextView subtitleText;

    public final ImageView iconImage;

    public final EmojiMaterialTextView descriptionText;

    /**
     * A nested binding for the load-error view, not a plain View. Its own fields give access to
     * that sub-layout's views.
     */
    public final ViewLoadErrorBinding errorView;

    // The same views under the names PickPlayerBinding and PickVideoFragment use.
    public final ShapeableImageView userThumbnailImage;
    public final FrameLayout bottomContainer;
    public final ImageView pickImage;
    public final TextView deniedText;
    public final EmojiMaterialTextView commentText;
    public final FrameLayout videoContainer;
    public final MaterialCardView commentCard;

    public PlaybackViewModel mViewState;

    /**
     * Kotlin's zero-argument function type, used here as a raw type, so the callback's return type
     * is not checked. mOnRetry holds the same kind of callback.
     */
    public Function0 mProfile;

    public String mTitle;

    public PickVideoViewModel mViewerModel;

    public Function0 mOnRetry;

    public String mCoverUrl;

    /**
     * The two Guideline arguments are accepted and dropped, because guidelines only shape the
     * layout and get no fields.
     */
    public FragmentPickVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView thumbnailImage, FrameLayout loadingContainer,
        ShapeableImageView coverImage, ConstraintLayout rootLayout, Guideline guideline,
        Guideline guideline2, ContentLoadingProgressBar progressBar, TextView statusText,
        EmojiMaterialTextView titleText, FrameLayout container, Button actionButton,
        MaterialCardView infoCard, MaterialCardView controlCard, PlayerView playerView,
        EmojiMaterialTextView subtitleText, ImageView iconImage,
        EmojiMaterialTextView descriptionText, ViewLoadErrorBinding errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.loadingContainer = loadingContainer;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.titleText = titleText;
        this.container = container;
        this.actionButton = actionButton;
        this.infoCard = infoCard;
        this.controlCard = controlCard;
        this.playerView = playerView;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.errorView = errorView;
        // Every alias is assigned from the constructor parameter rather than from the field above
        // it. Because all of these fields are final, an alias can never drift from its original
        // after construction: for example, pickImage is always the same ImageView as iconImage,
        // and commentCard is always infoCard.
        this.userThumbnailImage = thumbnailImage;
        this.bottomContainer = loadingContainer;
        this.pickImage = iconImage;
        this.deniedText = statusText;
        this.commentText = subtitleText;
        this.videoContainer = container;
        this.commentCard = infoCard;
    }

    /**
     * Writing the public mViewState field directly does not go through this setter. The same holds
     * for each of the other five variables and their setters.
     */
    public abstract void setViewState(PlaybackViewModel viewState);

    public abstract void setProfile(Function0 profile);

    public abstract void setTitle(String title);

    public abstract void setViewerModel(PickVideoViewModel viewerModel);

    public abstract void setOnRetry(Function0 onRetry);

    public abstract void setCoverUrl(String coverUrl);
}

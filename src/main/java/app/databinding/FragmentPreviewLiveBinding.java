/*
 * Holds typed references to a live preview card's views, together with three bound variables: an
 * enabled flag, the playback view model and the live preview data. The constructor passes the
 * binding basics to ViewDataBinding and stores each view in a final field. The thumbnail is stored
 * a second time as liveThumbnailImage. The variables sit in protected @Bindable fields. Each has
 * an abstract setter for a concrete subclass and a plain getter that returns the field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feature.groupviewing.refresh.PlaybackViewModel;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.view.LiveStandbyCountdownView;
import com.braterio.smash.model.PreviewLive;

public abstract class FragmentPreviewLiveBinding extends ViewDataBinding {
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected PlaybackViewModel detail;
    @Bindable
    protected PreviewLive preview;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final LiveStandbyCountdownView countdownView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ShapeableImageView thumbnail;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final PlayerView playerView;
    /**
     * The thumbnail under the name the preview page reads.
     */
    @NonNull
    public final ShapeableImageView liveThumbnailImage;

    /**
     * The four Guideline arguments are accepted and dropped. The thumbnail argument fills both
     * thumbnail and liveThumbnailImage, so both names always refer to the same ShapeableImageView.
     */
    public FragmentPreviewLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, Guideline guidelineBegin, Guideline guidelineEnd,
            Guideline guidelineTop, Guideline guidelineBottom, ShapeableImageView thumbnail,
            ContentLoadingProgressBar progressBar, TextView subtitleText, TextView titleText,
            PlayerView playerView, FrameLayout container,
            LiveStandbyCountdownView countdownView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.playerView = playerView;
        this.container = container;
        this.countdownView = countdownView;
        this.liveThumbnailImage = thumbnail;
    }

    /**
     * Each of the three setters takes a nullable value. Passing null to one of them clears that
     * variable.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setDetail(@Nullable PlaybackViewModel detail);

    public abstract void setPreview(@Nullable PreviewLive preview);

    /**
     * The getters return their fields directly, with no default value, so each gives null until a
     * value has been stored.
     */
    @Nullable
    public Boolean getEnabled() { return enabled; }

    @Nullable
    public PlaybackViewModel getDetail() { return detail; }

    @Nullable
    public PreviewLive getPreview() { return preview; }

}

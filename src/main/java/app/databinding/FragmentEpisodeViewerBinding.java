/*
 * Holds the views of the episode viewer screen for a data binding layout with four variables: the
 * viewer model, the page (player mode) model, the header (now playing) model and a viewer id
 * string. The views include the intercepting viewer layout with its ViewPager2, a header, a title,
 * a close button, a progress bar, a background view and image, and an included load error layout.
 * The variable fields are public and only declared here, and each has an abstract setter.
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
import androidx.viewpager2.widget.ViewPager2;

import app.episode.viewer.listeners.EpisodeNowPlayingViewModel;
import app.episode.viewer.listeners.EpisodeViewerViewModel;
import app.episode.viewer.listeners.PlayerModeViewModel;

import com.braterio.smash.feature.common.viewer.InterceptingViewerLayout;
import com.braterio.smash.feature.common.viewer.ViewerHeader;

public abstract class FragmentEpisodeViewerBinding extends ViewDataBinding {
    public EpisodeViewerViewModel mViewerModel;
    public PlayerModeViewModel mPageModel;
    public EpisodeNowPlayingViewModel mHeaderModel;
    public String mViewerId;

    public final Button closeButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ViewerHeader header;
    public final InterceptingViewerLayout viewerLayout;
    public final ContentLoadingProgressBar progressBar;
    public final ViewLoadErrorBinding errorOverlay;
    public final View backgroundView;
    public final ImageView imageView;
    public final FrameLayout container;
    public final ViewPager2 viewPager;

    /**
     * topLayout and topGuideline are taken to match the layout's views but are not stored.
     */
    public FragmentEpisodeViewerBinding(Object bindingComponent, View root, int localFieldCount
        , Button closeButton
        , ConstraintLayout rootLayout
        , ConstraintLayout topLayout
        , TextView titleText
        , Guideline topGuideline
        , ViewerHeader header
        , InterceptingViewerLayout viewerLayout
        , ContentLoadingProgressBar progressBar
        , ViewLoadErrorBinding errorOverlay
        , View backgroundView
        , ImageView imageView
        , FrameLayout container
        , ViewPager2 viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.header = header;
        this.viewerLayout = viewerLayout;
        this.progressBar = progressBar;
        this.errorOverlay = errorOverlay;
        this.backgroundView = backgroundView;
        this.imageView = imageView;
        this.container = container;
        this.viewPager = viewPager;
        // err and errorOverlay refer to the same included binding, so a change made through either
        // name shows in both. Java accepts this assignment although err is declared below, because
        // a blank final only has to be assigned once before the constructor ends.
        this.err = errorOverlay;
    }

    // The load error view under the name EpisodeViewerBinding uses.
    public final ViewLoadErrorBinding err;
    public abstract void setViewerModel(EpisodeViewerViewModel ViewerModel);
    public abstract void setViewerId(String ViewerId);
    public abstract void setPageModel(PlayerModeViewModel PageModel);
    public abstract void setHeaderModel(EpisodeNowPlayingViewModel HeaderModel);
}

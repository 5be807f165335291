/*
 * Keeps the live viewer views for a data binding layout with three variables: a LiveUiViewModel, a
 * LiveInfoViewModel and a title string, each read through a getter and written through an abstract
 * setter. The pager and the intercepting viewer layout can each be reached under two names. A
 * divider, a debug text view, an inner container and a frame are also stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.live.viewer.LiveInfoViewModel;
import app.live.viewer.LiveUiViewModel;

import com.braterio.smash.feature.common.viewer.InterceptingViewerLayout;
import com.braterio.smash.feature.common.viewer.LiveViewerHeader;

/**
 * Base for the live viewer screen: the pager of lives inside the swipe-to-close layout, the header
 * of the shown live, the close button and the thumbnail shown until a live is ready.
 */
public abstract class FragmentLiveViewerBinding extends ViewDataBinding {
    public final Button closeButton;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout container;
    public final FrameLayout frameLayout;
    public final ImageView thumbnail;
    public final LiveViewerHeader header;
    public final InterceptingViewerLayout viewerLayout;
    public final ViewPager2 pager;
    public final View divider;
    public final TextView debugText;
    /**
     * The swipe layout and the pager, under the names the state observer reads.
     */
    public final InterceptingViewerLayout swipeLayout;
    public final ViewPager2 viewPager;
    /**
     * The getters return these fields as they are; nothing in this class assigns them, so each is
     * null until written.
     */
    public LiveUiViewModel mLiveViewer;
    public LiveInfoViewModel mEpisode;
    public String mTitle;

    /**
     * guidelineEnd is accepted to match the layout but is not stored.
     */
    public FragmentLiveViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button closeButton, ConstraintLayout rootLayout, ConstraintLayout container,
        TextView debugText, Guideline guidelineEnd, LiveViewerHeader header,
        InterceptingViewerLayout viewerLayout, ViewPager2 pager, View divider, ImageView thumbnail,
        FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.container = container;
        this.frameLayout = frameLayout;
        this.thumbnail = thumbnail;
        this.header = header;
        this.viewerLayout = viewerLayout;
        this.pager = pager;
        this.divider = divider;
        this.debugText = debugText;
        // These two lines must follow the assignments of viewerLayout and pager, because Java
        // rejects reading a blank final field through this before it is assigned. After them,
        // swipeLayout is viewerLayout and viewPager is pager.
        this.swipeLayout = this.viewerLayout;
        this.viewPager = this.pager;
    }

    public LiveUiViewModel getLive() {
        return mLiveViewer;
    }

    public LiveInfoViewModel getEpisode() {
        return mEpisode;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setLive(LiveUiViewModel Live);
    public abstract void setEpisode(LiveInfoViewModel Episode);
    public abstract void setTitle(String Title);

}

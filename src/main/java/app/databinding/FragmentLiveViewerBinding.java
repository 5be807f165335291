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
 * Base for the live viewer screen. contentLayout and guideline are taken by the constructor but
 * not kept as fields.
 */
public abstract class FragmentLiveViewerBinding extends ViewDataBinding {
    public final Button closeButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final LiveViewerHeader header;
    public final InterceptingViewerLayout viewerLayout;
    public final ViewPager2 pager;
    public final View divider;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    /**
     * The model fields behind the abstract setters below. Subclasses decide which dirty bits each
     * one marks.
     */
    public LiveUiViewModel mLiveViewer;
    public LiveInfoViewModel mEpisode;
    public String mTitle;
    
    public FragmentLiveViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button closeButton, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
        TextView titleText, Guideline guideline, LiveViewerHeader header,
        InterceptingViewerLayout viewerLayout, ViewPager2 pager, View divider,
        ImageView imageView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.header = header;
        this.viewerLayout = viewerLayout;
        this.pager = pager;
        this.divider = divider;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }
    public abstract void setLive(LiveUiViewModel Live);
    public abstract void setEpisode(LiveInfoViewModel Episode);
    public abstract void setTitle(String Title);

}

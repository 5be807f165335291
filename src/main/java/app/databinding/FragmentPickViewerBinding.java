/*
 * Holds the pick viewer layout's views and a SelectedPickViewModel, which a subclass binds through
 * setViewModel. The constructor stores each view under its layout name and again under alias
 * fields. The aliases point at the same objects, so they never diverge. getViewModel returns
 * mViewModel, which stays null until it is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.pick.viewer.SelectedPickViewModel;

import com.braterio.smash.feature.common.viewer.InterceptingViewerLayout;
import com.braterio.smash.feature.common.viewer.PickViewerHeader;

public abstract class FragmentPickViewerBinding extends ViewDataBinding {

    public final Button backButton;
    public final ConstraintLayout rootLayout;
    public final TextView counterText;
    public final PickViewerHeader header;
    public final InterceptingViewerLayout viewerLayout;
    public final View dimView;
    public final FrameLayout container;
    public final ViewPager2 pager;

    /**
     * Null until setViewModel is called.
     */
    public SelectedPickViewModel mViewModel;

    // The same views under the names PickViewerFragment and its observers read them by.
    public final ViewPager2 viewPager;
    public final PickViewerHeader viewerHeader;
    /**
     * Holds the header object, typed as PickViewerHeader.
     */
    public final PickViewerHeader seekBar;
    /**
     * This is typed as a plain View but assigned the header, so only View methods can be reached
     * through it.
     */
    public final View progressView;
    /**
     * It is set to counterText, so text written here shows in the counter.
     */
    public final TextView debugText;

    /**
     * Two ConstraintLayout arguments arrive here. rootLayout is kept, while root and guideline are
     * accepted but not stored.
     */
    public FragmentPickViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton, ConstraintLayout rootLayout, ConstraintLayout root
        , TextView counterText, Guideline guideline, PickViewerHeader header
        , InterceptingViewerLayout viewerLayout, View dimView, FrameLayout container
        , ViewPager2 pager
    ) {
        // The superclass gets the root and the local field count first. Each final field below
        // must then be assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.counterText = counterText;
        this.header = header;
        this.viewerLayout = viewerLayout;
        this.dimView = dimView;
        this.container = container;
        this.pager = pager;
        this.viewPager = pager;
        this.viewerHeader = header;
        this.seekBar = header;
        this.progressView = header;
        this.debugText = counterText;
    }

    public SelectedPickViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Subclasses implement this. getViewModel reads mViewModel, so an implementation must store
     * the value there for the getter to see it.
     */
    public abstract void setViewModel( SelectedPickViewModel viewModel);
}

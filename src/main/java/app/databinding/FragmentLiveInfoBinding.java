/*
 * Holds the views of the live info screen for a data binding layout bound to a LiveInfoViewModel.
 * These are an app bar with an avatar, a header binding, a content list in a vertical swipe
 * refresh layout, two further lists, several buttons, a status text and a progress bar. The second
 * block of fields gives the same objects other names; they are aliases, not separate views.
 * getViewModel reads the model field, and setViewModel is abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.liveinfo.LiveInfoViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.feature.common.widget.VerticalSwipeRefreshLayout;

public abstract class FragmentLiveInfoBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Button addMyListButton;
    @NonNull
    public final ContentRecyclerView contentList;
    /**
     * This holds a ViewLiveInfoHeaderBinding rather than a view, so its views are reached through that
     * binding.
     */
    @NonNull
    public final ViewLiveInfoHeaderBinding dateRange;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final Button signUpButton;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView statusText;
    /**
     * Nothing in this class assigns model; getViewModel returns it, and it is null until written.
     */
    @Nullable
    public LiveInfoViewModel model;

    // The views under the names the live info screen reads: the refresh layout, the remove and
    // go-to-channel buttons, the back button, the lives, the other group viewings and the users of
    // the own group viewing.
    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Button removeFromMyListButton;
    @NonNull
    public final Button navigateToChannelButton;
    @NonNull
    public final Button navigateUpButton;
    @NonNull
    public final ContentRecyclerView contentRecyclerView;
    @NonNull
    public final RecyclerView groupViewingRecyclerView;
    @NonNull
    public final RecyclerView groupViewingOwnerList;
    /**
     * Of the views passed in, only some are stored. headerView, the four guidelines, loading,
     * messageText, descriptionText, liveText, liveDateText and logoImage are accepted but dropped.
     */
    public FragmentLiveInfoBinding(Object component, View rootView, int localFieldCount, Button addMyListButton, AppBarLayout appBarLayout, Button loginButton, Button signUpButton, TextView headerView, Guideline guideline, Guideline leftGuideline, TextView loading, RecyclerView recyclerView, TextView messageText, RecyclerView secondRecyclerView, TextView descriptionText, Guideline rightGuideline, Guideline bottomGuideline, ViewLiveInfoHeaderBinding dateRange, ContentLoadingProgressBar progressBar, TextView liveText, TextView liveDateText, TextView footerText, ImageView logoImage, ShapeableImageView avatarImage, ContentRecyclerView contentList, Button retryButton, VerticalSwipeRefreshLayout refreshLayout) {
        super(component, rootView, localFieldCount);
        this.addMyListButton = addMyListButton;
        this.appBarLayout = appBarLayout;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.dateRange = dateRange;
        this.progressBar = progressBar;
        // statusText holds the view passed as footerText.
        this.statusText = footerText;
        this.avatarImage = avatarImage;
        this.contentList = contentList;
        this.retryButton = retryButton;
        this.refreshLayout = refreshLayout;
        // From here each field reuses an object stored above: removeFromMyListButton is
        // retryButton, navigateToChannelButton is signUpButton and navigateUpButton is
        // loginButton. Because each pair is one Button, a click listener set under one name
        // replaces a listener set under the other.
        this.swipeRefresh = refreshLayout;
        this.removeFromMyListButton = retryButton;
        this.navigateToChannelButton = signUpButton;
        this.navigateUpButton = loginButton;
        // contentRecyclerView is contentList, and the two group viewing lists are recyclerView and
        // secondRecyclerView.
        this.contentRecyclerView = contentList;
        this.groupViewingRecyclerView = recyclerView;
        this.groupViewingOwnerList = secondRecyclerView;
    }

    public abstract void setViewModel(@Nullable LiveInfoViewModel arg1);

    @Nullable
    public LiveInfoViewModel getViewModel() {
        return model;
    }
}

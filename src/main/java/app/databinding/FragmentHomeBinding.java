/*
 * Holds the views of the home screen for a data binding layout bound to a HomeViewModel. These are
 * an app bar, two ViewPager2 pagers, a card, a progress bar, an included load error layout, title
 * and subtitle texts, an action button, and a content list in a swipe refresh layout. Besides the
 * fields named after the constructor parameters, several fields hold the same objects again under
 * the names other screens read, so the names in each group are interchangeable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.feature.home.HomeViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.feature.common.widget.AppThemeSwipeRefreshLayout;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Neither mViewModel nor viewModel is assigned in this class; both start null, and
     * setViewModel is abstract.
     */
    public HomeViewModel mViewModel;
    public final AppBarLayout appBar;
    public final ViewPager2 primaryPager;
    public final MaterialCardView card;
    public final ContentLoadingProgressBar progressBar;
    public final ViewLoadErrorBinding includedContent;
    public final ConstraintLayout container;
    public final EmojiMaterialTextView titleText;
    public final EmojiMaterialTextView subtitleText;
    public final ViewPager2 secondaryPager;
    public final ContentRecyclerView contentRecyclerView;
    public final Button actionButton;
    public final AppThemeSwipeRefreshLayout contentRefreshLayout;

    /*
     * The names ChannelPreviewBinding and the home screen read: the view model it binds, the
     * included error layout, the content list, the refresh layout and the two pagers (the
     * preview cards and the background behind them).
     */
    public HomeViewModel viewModel;
    public final ViewLoadErrorBinding contentBinding;
    public final ContentRecyclerView recyclerView;
    public final ContentRecyclerView contentListView;
    public final AppThemeSwipeRefreshLayout refreshLayout;
    public final ViewPager2 previewViewPager;
    public final ViewPager2 backgroundViewPager;

    /**
     * firstView, secondView, textView, firstSpace and navPadding are accepted to match the layout
     * but are not kept in any field.
     */
    public FragmentHomeBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        AppBarLayout appBar,
        ViewPager2 primaryPager,
        View firstView,
        View secondView,
        MaterialCardView card,
        TextView textView,
        ContentLoadingProgressBar progressBar,
        ViewLoadErrorBinding includedContent,
        Space firstSpace,
        Space navPadding,
        ConstraintLayout container,
        EmojiMaterialTextView titleText,
        EmojiMaterialTextView subtitleText,
        ViewPager2 secondaryPager,
        ContentRecyclerView contentRecyclerView,
        Button actionButton,
        AppThemeSwipeRefreshLayout contentRefreshLayout
    ) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.primaryPager = primaryPager;
        this.card = card;
        this.progressBar = progressBar;
        this.includedContent = includedContent;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryPager = secondaryPager;
        this.contentRecyclerView = contentRecyclerView;
        this.actionButton = actionButton;
        this.contentRefreshLayout = contentRefreshLayout;
        // Each alias below points to the same object as a field assigned above. For example,
        // previewViewPager is secondaryPager and backgroundViewPager is primaryPager, so setting
        // an adapter through one name changes what the other returns.
        this.contentBinding = includedContent;
        this.recyclerView = contentRecyclerView;
        // recyclerView and contentListView are both contentRecyclerView, which gives that one list
        // three names.
        this.contentListView = contentRecyclerView;
        this.refreshLayout = contentRefreshLayout;
        this.previewViewPager = secondaryPager;
        this.backgroundViewPager = primaryPager;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}

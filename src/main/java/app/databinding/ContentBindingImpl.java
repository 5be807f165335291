/*
 * Binds the channel screen to a ChannelViewModel. setSheetBinding stores the model, and
 * executeBindings observes the model's uiState LiveData and spreads the current UiModel over the
 * views: header and icon images, the title, description and broadcast-cycle texts, the my-list
 * buttons, the share button, the content list, the progress bar and the refresh layout. Dirty bits
 * are 0x1 for a new uiState value, 0x2 for a new view model and 0x4 for a full rebind. Any of
 * these bits recomputes every bound view, and only 0x4 also sets up the description links and the
 * list spacing.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.AppThemeSwipeRefreshLayout;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import app.channel.listeners.ChannelViewModel;
import app.common2.ContextSpannableFactory;
import app.content.model.ChannelDetail;
import app.content.model.Content2;
import app.ui.callbacks.BindingAdapters;

import java.util.List;

public class ContentBindingImpl extends FragmentChannelBinding  {

    /**
     * These views have ids but no bound values. mapBindings puts them in slots 11 to 15 of the
     * 16-slot array, after the bound views in slots 0 to 10.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.guideline_begin, 12);
        sViewsWithIds.put(R.id.guideline_end, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
    }

    // The base views under the names this binding code reads: the add and remove buttons, the
    // broadcast cycle, icon, description, header and title views, the share button shown with a
    // channel, the list, its progress bar and the refresh layout.
    private final Button addMyListButton;
    private final TextView broadcastCycleView;
    private final ShapeableImageView iconImage;
    private final EmojiMaterialTextView descriptionView;
    private final AspectRatioImageView headerImage;
    private final ContentLoadingProgressBar progressBar;
    private final ContentRecyclerView contentRecycler;
    private final Button removeMyListButton;
    private final Button channelButton;
    private final AppThemeSwipeRefreshLayout swipeRefresh;
    private final EmojiMaterialTextView titleView;

    // dirty flag
    public long mDirtyFlags = -1L;

    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The one slot, 0, holds the uiState
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (AppBarLayout) bindings[11]
            , (Barrier) bindings[14]
            , (TextView) bindings[4]
            , (ShapeableImageView) bindings[2]
            , (EmojiMaterialTextView) bindings[5]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (AspectRatioImageView) bindings[1]
            , (ContentLoadingProgressBar) bindings[10]
            , (ContentRecyclerView) bindings[9]
            , (Button) bindings[8]
            , (Button) bindings[6]
            , (AppThemeSwipeRefreshLayout) bindings[0]
            , (EmojiMaterialTextView) bindings[3]
            , (MaterialToolbar) bindings[15]
            );
        // Each private field refers to the same view object as its base field, so a tag or
        // visibility set through either name changes the same view.
        addMyListButton = actionButton;
        broadcastCycleView = titleText;
        iconImage = avatarImage;
        descriptionView = descriptionText;
        headerImage = coverImage;
        progressBar = loadingProgress;
        contentRecycler = recyclerView;
        removeMyListButton = retryButton;
        channelButton = shareButton;
        swipeRefresh = refreshLayout;
        titleView = subtitleText;
        this.addMyListButton.setTag(null);
        this.broadcastCycleView.setTag(null);
        this.iconImage.setTag(null);
        this.descriptionView.setTag(null);
        this.headerImage.setTag(null);
        this.progressBar.setTag(null);
        this.contentRecycler.setTag(null);
        this.removeMyListButton.setTag(null);
        this.channelButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit. executeBindings tests 0x4 as part of its 0x7 mask, and also
                // on its own for the one-time link and spacing setup.
                this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 70 is the id that setSheetBinding passes to notifyPropertyChanged. Any other id returns
        // false.
        if (70 == variableId) {
            setSheetBinding((ChannelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so a change from any other slot is ignored
                // and returns false.
                return onChangeSheetBindingUiState((LiveData<ChannelViewModel.UiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSheetBindingUiState(LiveData<ChannelViewModel.UiModel> SheetBindingUiState, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // A new UiModel value sets 0x1, which falls inside the 0x7 mask, so the whole
                    // screen is rebound from the latest value.
                    this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSheetBinding(ChannelViewModel SheetBinding) {
        this.mSheetBinding = SheetBinding;
        synchronized(this) {
            // 0x2 makes the next pass read uiState from the new model and move the observer onto
            // it.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read into a local once, so the whole pass works on one model even if
        // setSheetBinding runs in the meantime.
        ChannelViewModel SheetBinding = mSheetBinding;
        long changedFlags = dirtyFlags & 0x7L;
        boolean SheetBindingUiStateIsRefreshing;
        List<Content2> SheetBindingUiStateIsContents;
        boolean SheetBindingUiStateIsLoading;
        String SheetBindingUiStateIsChannelHeaderUrl;
        String SheetBindingUiStateIsChannelBroadcastCycle;
        String SheetBindingUiStateIsChannelIconUrl;
        String SheetBindingUiStateIsChannelTitle;
        String SheetBindingUiStateIsChannelDescription;
        int removeMyListVisibility;
        int channelVisibility;
        int broadcastCycleVisibility;
        int titleVisibility;
        int descriptionVisibility;
        int addMyListVisibility;

        if (changedFlags != 0L) {
            LiveData<ChannelViewModel.UiModel> SheetBindingUiState;
            if (SheetBinding != null) {
                SheetBindingUiState = SheetBinding.uiState;
            } else {
                SheetBindingUiState = null;
            }
            // Moves the slot-0 observer onto the current uiState, so replacing the model, or
            // setting it to null, stops updates from the old LiveData. The value is read directly
            // below because the observer fires only on later changes.
            updateLiveDataRegistration(0, SheetBindingUiState);
            ChannelViewModel.UiModel uiModel;
            if (SheetBindingUiState != null) {
                uiModel = SheetBindingUiState.getValue();
            } else {
                uiModel = null;
            }
            ChannelDetail SheetBindingUiStateIsChannel;
            boolean SheetBindingUiStateIsAddMyList;
            // Without a UiModel the flags default to false and channel and contents to null. The
            // list then gets null items, and both the progress bar and the refresh spinner are
            // off.
            if (uiModel != null) {
                SheetBindingUiStateIsRefreshing = uiModel.isRefreshing();
                SheetBindingUiStateIsChannel = uiModel.channel;
                SheetBindingUiStateIsContents = uiModel.contents;
                SheetBindingUiStateIsLoading = uiModel.isLoading();
                SheetBindingUiStateIsAddMyList = uiModel.isAddMyList();
            } else {
                SheetBindingUiStateIsAddMyList = false;
                SheetBindingUiStateIsRefreshing = false;
                SheetBindingUiStateIsLoading = false;
                SheetBindingUiStateIsChannel = null;
                SheetBindingUiStateIsContents = null;
            }
            boolean SheetBindingUiStateIsChannelEnableToAddMyList;
            // Without a channel every channel text and URL is null and enableToAddMyList is false,
            // which the visibility rules below turn into two hidden my-list buttons.
            if (SheetBindingUiStateIsChannel != null) {
                SheetBindingUiStateIsChannelHeaderUrl = SheetBindingUiStateIsChannel.getHeaderUrl();
                SheetBindingUiStateIsChannelBroadcastCycle = SheetBindingUiStateIsChannel.getBroadcastCycle();
                SheetBindingUiStateIsChannelIconUrl = SheetBindingUiStateIsChannel.getIconUrl();
                SheetBindingUiStateIsChannelEnableToAddMyList = SheetBindingUiStateIsChannel.getEnableToAddMyList();
                SheetBindingUiStateIsChannelTitle = SheetBindingUiStateIsChannel.getTitle();
                SheetBindingUiStateIsChannelDescription = SheetBindingUiStateIsChannel.getDescription();
            } else {
                SheetBindingUiStateIsChannelEnableToAddMyList = false;
                SheetBindingUiStateIsChannelTitle = null;
                SheetBindingUiStateIsChannelDescription = null;
                SheetBindingUiStateIsChannelBroadcastCycle = null;
                SheetBindingUiStateIsChannelIconUrl = null;
                SheetBindingUiStateIsChannelHeaderUrl = null;
            }
            boolean hasChannel = SheetBindingUiStateIsChannel != null;
            if (changedFlags != 0L) {
                dirtyFlags |= hasChannel ? 0x400L : 0x200L;
            }
            boolean TextUtilsIsEmptySheetBindingUiStateIsChannelBroadcastCycle = TextUtils.isEmpty(SheetBindingUiStateIsChannelBroadcastCycle);
            // the add button is hidden (but keeps its space) once the channel is in the list, the other button only then shows
            addMyListVisibility = SheetBindingUiStateIsChannelEnableToAddMyList ? (SheetBindingUiStateIsAddMyList ? 4 : 0) : 8;
            // Example: with enableToAddMyList false, both buttons get 8 (GONE) and leave no gap,
            // whatever isAddMyList says. With it true and isAddMyList false, the add button gets 0
            // and the remove button gets 4, which keeps its space.
            removeMyListVisibility = SheetBindingUiStateIsChannelEnableToAddMyList ? (SheetBindingUiStateIsAddMyList ? 0 : 4) : 8;
            boolean TextUtilsIsEmptySheetBindingUiStateIsChannelTitle = TextUtils.isEmpty(SheetBindingUiStateIsChannelTitle);
            boolean TextUtilsIsEmptySheetBindingUiStateIsChannelDescription = TextUtils.isEmpty(SheetBindingUiStateIsChannelDescription);
            // The share button shows only when a channel is present: null gives 8, anything else
            // gives 0.
            channelVisibility = hasChannel ? 0 : 8;
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= TextUtilsIsEmptySheetBindingUiStateIsChannelBroadcastCycle ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= TextUtilsIsEmptySheetBindingUiStateIsChannelTitle ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= TextUtilsIsEmptySheetBindingUiStateIsChannelDescription ? 0x40L : 0x20L;
            }
            // TextUtils.isEmpty treats null and empty text alike, so a missing broadcast cycle,
            // title or description gives that view 8 (GONE). For example, a channel without a
            // description hides descriptionView, while a set title stays visible.
            broadcastCycleVisibility = TextUtilsIsEmptySheetBindingUiStateIsChannelBroadcastCycle ? 8 : 0;
            titleVisibility = TextUtilsIsEmptySheetBindingUiStateIsChannelTitle ? 8 : 0;
            descriptionVisibility = TextUtilsIsEmptySheetBindingUiStateIsChannelDescription ? 8 : 0;
        } else {
            // These defaults never reach a view. With changedFlags at 0, the 0x7 check below fails
            // too, because the extra bits are ORed only in the branch above.
            addMyListVisibility = 0;
            descriptionVisibility = 0;
            SheetBindingUiStateIsChannelTitle = null;
            SheetBindingUiStateIsChannelDescription = null;
            channelVisibility = 0;
            broadcastCycleVisibility = 0;
            SheetBindingUiStateIsChannelBroadcastCycle = null;
            SheetBindingUiStateIsChannelIconUrl = null;
            SheetBindingUiStateIsRefreshing = false;
            removeMyListVisibility = 0;
            SheetBindingUiStateIsContents = null;
            SheetBindingUiStateIsLoading = false;
            SheetBindingUiStateIsChannelHeaderUrl = null;
            titleVisibility = 0;
        }
        // All views are set together, so a change to any single field of the UiModel reapplies
        // every text, image and visibility.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.addMyListButton.setVisibility(addMyListVisibility);
            TextViewBindingAdapter.setText(this.broadcastCycleView, SheetBindingUiStateIsChannelBroadcastCycle);
            this.broadcastCycleView.setVisibility(broadcastCycleVisibility);
            BindingAdapters.loadImage(this.iconImage, SheetBindingUiStateIsChannelIconUrl, null, null, false);
            TextViewBindingAdapter.setText(this.descriptionView, SheetBindingUiStateIsChannelDescription);
            this.descriptionView.setVisibility(descriptionVisibility);
            BindingAdapters.loadImage(this.headerImage, SheetBindingUiStateIsChannelHeaderUrl, null, null, false);
            // Two separate flags drive the two indicators: isLoading drives the progress bar and
            // isRefreshing drives the swipe layout's spinner.
            BindingAdapters.setLoading(this.progressBar, SheetBindingUiStateIsLoading);
            BindingAdapters.setItems(this.contentRecycler, SheetBindingUiStateIsContents);
            this.removeMyListButton.setVisibility(removeMyListVisibility);
            this.channelButton.setVisibility(channelVisibility);
            this.swipeRefresh.setRefreshing(SheetBindingUiStateIsRefreshing);
            TextViewBindingAdapter.setText(this.titleView, SheetBindingUiStateIsChannelTitle);
            this.titleView.setVisibility(titleVisibility);
        }
        // Only a full rebind sets 0x4, such as the one the constructor triggers, so this setup
        // runs once per invalidation and not on each data change.
        if ((dirtyFlags & 0x4L) != 0L) {
            // makes links in the description clickable
            TextView view = this.descriptionView;
            view.setMovementMethod(LinkMovementMethod.getInstance());
            // The spannable factory is built with the description view's own context.
            Context context = view.getContext();
            view.setSpannableFactory(new ContextSpannableFactory(context));
            // Both spacing arguments are the same dimension resource, passed as a resource id
            // rather than as a size.
            BindingAdapters.setItemSpacing(this.contentRecycler, R.dimen.content_item_grid_item_offset,
                    R.dimen.content_item_grid_item_offset);
        }
    }
}

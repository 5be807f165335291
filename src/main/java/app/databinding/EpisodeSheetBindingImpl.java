/*
 * Binds a bottom sheet about an episode's channel. The page state supplies an episode LiveData
 * whose title, series title, header URL and icon URL fill the texts, the logo and the included
 * footer. The item state supplies a UI LiveData that, together with the episode's my-list flag,
 * decides which of the force-login button and the other-login text is shown. Setters, LiveData
 * callbacks and invalidateAll only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and updates just the views their masks select, and the included footer
 * shares this binding's lifecycle owner, invalidation and binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.EpisodeDetail;

import app.episode.viewer.listeners.ChannelDetailBottomSheetViewModel;
import app.episode.viewer.listeners.EpisodeNowPlayingViewModel;
import app.ui.callbacks.BindingAdapters;

public class EpisodeSheetBindingImpl extends BottomSheetChannelDetailBinding  {

    /**
     * Holds one included layout, the footer list item, attached under the root at index 0 and
     * stored at index 6 of the ten-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"bottom_sheet_list_item"}, new int[] {6},
                new int[] {com.braterio.smash.R.layout.bottom_sheet_list_item});
        // These views have no binding expressions, so they are found by id and given slots 7 to 9,
        // after the six bound views (0 to 5) and the footer (6).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_begin, 7);
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_end, 8);
        sViewsWithIds.put(com.braterio.smash.R.id.close_button, 9);
    }

    public EpisodeSheetBindingImpl(DataBindingComponent componentOrView, View view) {
        // mapBindings walks the view tree once and fills a ten-element array whose indexes match
        // the casts in the private constructor.
        this(componentOrView, view, mapBindings(componentOrView, view, 10, sIncludes, sViewsWithIds));
    }
    private EpisodeSheetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2, which are the cases handled in
        // onFieldChange.
        super(bindingComponent, view, 3
            , (Button) bindings[4]
            , (ShapeableImageView) bindings[1]
            , (BottomSheetListItemBinding) bindings[6]
            , (Button) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (EmojiMaterialTextView) bindings[2]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (Button) bindings[5]
            , (EmojiMaterialTextView) bindings[3]
            );
        this.forceLoginButton.setTag(null);
        this.logoImage.setTag(null);
        setContainedBinding(this.footerBinding);
        this.rootLayout.setTag(null);
        this.summaryText.setTag(null);
        this.otherLoginText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Schedules the first full bind, and hasPendingBindings reports true until that bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit: it lies inside both the 0x3e and 0x2a masks and alone
            // selects the subtitle and style step, so the next pass rewrites every view.
            mDirtyFlags = 0x20L;
        }
        // The footer is invalidated too, so its views are rebound in the same pass through
        // executeBindingsOn.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts, so a caller that waits on this binding waits for
        // the included layout as well.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 47 and 70 are this layout's variable ids, and any other id returns false so the caller
        // knows the variable is not declared here. A value of the wrong type fails at the cast.
        if (47 == variableId) {
            setPageState((EpisodeNowPlayingViewModel) variable);
        } else if (70 == variableId) {
            setItemState((ChannelDetailBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageState(EpisodeNowPlayingViewModel PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            // 0x8 lies in both 0x3e and 0x2a, so a new page state re-registers the episode
            // LiveData and rewrites the texts and images as well as the visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setItemState(ChannelDetailBottomSheetViewModel ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // 0x10 lies in 0x3e but not in 0x2a, so a new item state only re-registers the UI
            // LiveData and recomputes the two visibilities.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData in the footer is observed only when it has a lifecycle owner, so the owner is
        // passed on.
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations: 0 is the footer, 1 is the episode LiveData and 2 is
        // the UI LiveData. A handler that returns true causes a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((BottomSheetListItemBinding) object, fieldId);
            case 1 :
                return onChangePageStateEpisode((LiveData<EpisodeDetail>) object, fieldId);
            case 2 :
                return onChangeItemStateUiState((LiveData<ChannelDetailBottomSheetViewModel.UiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(BottomSheetListItemBinding Image, int fieldId) {
        // 0x1 lies in none of the masks that executeBindings tests, so it only leads to a pass
        // that re-executes the footer.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageStateEpisode(LiveData<EpisodeDetail> PageStateEpisode, int fieldId) {
        // 0x2 lies in the 0x2a mask, so a new episode value rewrites the texts and images as well
        // as the visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStateUiState(LiveData<ChannelDetailBottomSheetViewModel.UiModel> ItemStateUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 lies outside 0x2a, so a new UI model changes only the two visibilities.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass adds its bit to a fresh value and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodeNowPlayingViewModel pageState = mPageState;
        ChannelDetailBottomSheetViewModel itemState = mItemState;
        // For example, a pass triggered only by setItemState has flags 0x10, which gives 0x10
        // here: the visibility block runs, but the 0x2a text block does not.
        long stateFlags = 0x3eL & dirtyFlags;
        String pageStateEpisodeTitle;
        String pageStateEpisodeChannelHeaderUrl;
        String pageStateEpisodeChannelIconUrl;
        String pageStateEpisodeSummary;
        int forceLoginButtonVisibility;
        int otherLoginTextVisibility;

        if (stateFlags != 0L) {
            LiveData<EpisodeDetail> pageStateEpisode1;
            if (pageState != null) {
                pageStateEpisode1 = pageState.episode;
            } else {
                pageStateEpisode1 = null;
            }
            // Registering under id 1 routes callbacks to onChangePageStateEpisode. Registering
            // null drops the observer of the previous LiveData.
            updateLiveDataRegistration(1, pageStateEpisode1);
            LiveData<ChannelDetailBottomSheetViewModel.UiModel> itemStateUiState;
            if (itemState != null) {
                itemStateUiState = itemState.uiState;
            } else {
                itemStateUiState = null;
            }
            updateLiveDataRegistration(2, itemStateUiState);
            EpisodeDetail pageStateEpisode;
            if (pageStateEpisode1 != null) {
                pageStateEpisode = pageStateEpisode1.getValue();
            } else {
                pageStateEpisode = null;
            }
            ChannelDetailBottomSheetViewModel.UiModel itemStateUiSet;
            if (itemStateUiState != null) {
                itemStateUiSet = itemStateUiState.getValue();
            } else {
                itemStateUiSet = null;
            }
            // The texts are read only when 0x2, 0x8 or 0x20 is set. Otherwise they stay null, and
            // the write guarded by the same 0x2a test is skipped too. A null episode also yields
            // nulls, which clears the views.
            if ((dirtyFlags & 0x2aL) != 0L && pageStateEpisode != null) {
                pageStateEpisodeTitle = pageStateEpisode.getTitle();
                pageStateEpisodeChannelHeaderUrl = pageStateEpisode.getChannelHeaderUrl();
                pageStateEpisodeChannelIconUrl = pageStateEpisode.getChannelIconUrl();
                pageStateEpisodeSummary = pageStateEpisode.getSeriesTitle();
            } else {
                pageStateEpisodeSummary = null;
                pageStateEpisodeTitle = null;
                pageStateEpisodeChannelHeaderUrl = null;
                pageStateEpisodeChannelIconUrl = null;
            }
            boolean pageStateEpisodeChannelMyListEnabled;
            // A missing episode or UI model counts as false, so with no episode both controls are
            // GONE.
            if (pageStateEpisode != null) {
                pageStateEpisodeChannelMyListEnabled = pageStateEpisode.getChannelMyListEnabled();
            } else {
                pageStateEpisodeChannelMyListEnabled = false;
            }
            boolean itemStateUiSetMyListButtonVisible;
            if (itemStateUiSet != null) {
                itemStateUiSetMyListButtonVisible = itemStateUiSet.myListButtonVisible;
            } else {
                itemStateUiSetMyListButtonVisible = false;
            }
            // Without my list both buttons are gone; otherwise exactly one of them is shown.
            forceLoginButtonVisibility = View.INVISIBLE;
            // Example: with my list enabled and myListButtonVisible false, the other-login text is
            // INVISIBLE and the force-login button is VISIBLE, and when the flag is true the two
            // swap.
            otherLoginTextVisibility = pageStateEpisodeChannelMyListEnabled
                    ? itemStateUiSetMyListButtonVisible ? View.VISIBLE : View.INVISIBLE
                    : View.GONE;
            if (pageStateEpisodeChannelMyListEnabled) {
                if (!itemStateUiSetMyListButtonVisible) {
                    forceLoginButtonVisibility = View.VISIBLE;
                }
            } else {
                forceLoginButtonVisibility = View.GONE;
            }
        } else {
            forceLoginButtonVisibility = 0;
            otherLoginTextVisibility = 0;
            pageStateEpisodeSummary = null;
            pageStateEpisodeTitle = null;
            pageStateEpisodeChannelHeaderUrl = null;
            pageStateEpisodeChannelIconUrl = null;
        }
        // Visibilities are written only on passes that carry a state bit, so a footer-only pass
        // (0x1) leaves them as they are.
        if (stateFlags != 0L) {
            this.forceLoginButton.setVisibility(forceLoginButtonVisibility);
            this.otherLoginText.setVisibility(otherLoginTextVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The header URL goes into the logo image and the channel icon URL becomes the footer
            // caption, while the summary text receives the series title.
            BindingAdapters.loadImage(this.logoImage, pageStateEpisodeChannelHeaderUrl, null, null, false);
            this.footerBinding.setCaption(pageStateEpisodeChannelIconUrl);
            TextViewBindingAdapter.setText(this.summaryText, pageStateEpisodeSummary);
            TextViewBindingAdapter.setText(this.titleText, pageStateEpisodeTitle);
        }
        // Only invalidateAll sets 0x20, so the subtitle string and the root style, which depend on
        // no variable, are applied once per full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.footerBinding.setSubtitle(getRoot().getResources().getString(com.braterio.smash.R.string.L_DISPLAY_CHANNEL));
            BindingAdapters.applyStyle(this.rootLayout, false, false, false, true);
        }
        // Runs the footer's pending bindings after its caption and subtitle have been set above,
        // so they take effect in this same pass.
        executeBindingsOn(this.footerBinding);
    }
    /**
     * The -1 is replaced by 0x20 when the constructor calls invalidateAll, because field
     * initializers run right after the super call.
     */
    public long mDirtyFlags = -1L;
}

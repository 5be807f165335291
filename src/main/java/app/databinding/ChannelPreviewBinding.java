/*
 * Binds a home-screen layout to a HomeViewModel. Three LiveData values on the model drive the
 * views: uiModel drives the loading bar, error view and refresh layout; previewPaused drives the
 * pause layer; previewState drives the preview title, subtitle and container. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the view groups whose bits are set. An
 * included error layout is bound in the same pass, and its retry click comes back through
 * _internalCallbackOnClick, which asks the view model to refresh.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.AppThemeSwipeRefreshLayout;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.PreviewEpisode;
import com.braterio.smash.model.PreviewLive;

import java.util.List;

import app.feature.home.HomeViewModel;
import app.main.core.generated.callback.OnClickListener;
import app.content.model.ErrorResult;
import app.content.model.Record;
import app.util.DateFormatter;
import app.ui.callbacks.BindingAdapters;

import kotlin.NoWhenBranchMatchedException;

public class ChannelPreviewBinding extends FragmentHomeBinding implements OnClickListener.Listener {

    /**
     * Nineteen binding slots; the layout in slot 0 includes view_load_error as slot 9, and that
     * slot becomes contentBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Maps view ids to their slot in the bindings array so mapBindings can place them even though
     * they carry no binding expressions; the base constructor receives them from those slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_load_error"}, new int[]{9}, new int[]{R.layout.view_load_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.channel_background_image, 11);
        sViewsWithIds.put(R.id.background_view_pager, 12);
        sViewsWithIds.put(R.id.negative_margin, 13);
        sViewsWithIds.put(R.id.dummy, 14);
        sViewsWithIds.put(R.id.preview_view_pager, 15);
        sViewsWithIds.put(R.id.negative_margin_5g_channel, 16);
        sViewsWithIds.put(R.id.limited_5g_channel_button, 17);
        sViewsWithIds.put(R.id.limited_label_text, 18);
    }

    public final ConstraintLayout rootLayout;
    public final Layer layerView;
    /**
     * Wraps this class with source id 1; it is installed as the error view's retry listener, so
     * retry clicks arrive in _internalCallbackOnClick.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bit layout: 0x2 uiModel changed, 0x4 previewPaused changed, 0x8 previewState changed, 0x10
     * view model replaced, 0x20 full invalidation. The constructor's invalidateAll replaces the
     * starting -1 with 0x20. Higher bits are only ever set on executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;

    public ChannelPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 19-slot array, which the private
        // constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ChannelPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids (0 to 3) this binding can observe, matching the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[10], (ViewPager2) bindings[12], (View) bindings[11], (View) bindings[14], (MaterialCardView) bindings[17], (TextView) bindings[18], (ContentLoadingProgressBar) bindings[8], (ViewLoadErrorBinding) bindings[9], (Space) bindings[13], (Space) bindings[16], (ConstraintLayout) bindings[2], (EmojiMaterialTextView) bindings[4], (EmojiMaterialTextView) bindings[3], (ViewPager2) bindings[15], (ContentRecyclerView) bindings[5], (Button) bindings[6], (AppThemeSwipeRefreshLayout) bindings[1]);
        progressBar.setTag(null);
        // Registers the included error binding as a child of this one.
        setContainedBinding(contentBinding);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        layerView = (Layer) bindings[7];
        layerView.setTag(null);
        container.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        recyclerView.setTag(null);
        actionButton.setTag(null);
        refreshLayout.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets code that only holds the
        // root view get back to this binding.
        root.setTag(R.id.dataBinding, this);
        clickListener = new OnClickListener(this, 1);
        // Runs last, after every view field is assigned, so the first pass binds all view groups
        // once.
        invalidateAll();
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        // Bits are set under the same lock that executeBindings uses to read and clear them, so a
        // change arriving mid-pass is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // BR id of the view model variable
        notifyPropertyChanged(70);
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // next pass are bound together.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids are those given to updateLiveDataRegistration: 1 uiModel, 2 previewPaused, 3
        // previewState, each mapped to one dirty bit. Returning true tells the framework a rebind
        // is needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so LiveData it observes follows the same
        // lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step: anything that changes while the views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeViewModel viewModel = this.viewModel;
        boolean isRefreshing;
        boolean isLoading;
        int contentVisibility;
        int errorVisibility;
        boolean isPreviewPaused;
        boolean isPreviewNotPaused;
        String title;
        int containerVisibility;
        String subtitle;
        // 0x3e is every input bit from 0x2 to 0x20. When none is set, all values take defaults and
        // every view group below is skipped.
        if ((dirtyFlags & 0x3eL) != 0L) {
            // uiModel work runs on bit 0x2, 0x10 or 0x20. A previewPaused-only change (flags 0x4)
            // skips it; the zero defaults in the else branch are then never applied, because the
            // 0x32 check further down also fails.
            long uiModelFlags = dirtyFlags & 0x32L;
            if (uiModelFlags != 0L) {
                LiveData<HomeViewModel.UiModel> viewModelUiModel = viewModel != null ? viewModel.uiModel : null;
                // Ties observation of the current LiveData to local id 1, or drops it when the
                // model is null, so later emissions reach onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelUiModel);
                HomeViewModel.UiModel uiModel = viewModelUiModel != null ? viewModelUiModel.getValue() : null;
                ErrorResult error;
                // A missing view model or an unset value counts as not loading, not refreshing and
                // no error.
                if (uiModel != null) {
                    isRefreshing = uiModel.isRefreshing;
                    error = uiModel.error;
                    isLoading = uiModel.isLoading;
                } else {
                    isLoading = false;
                    error = null;
                    isRefreshing = false;
                }
                boolean hasError = error != null;
                if (uiModelFlags != 0L) {
                    if (hasError) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // Error and content visibilities are exact opposites. For example, a non-null
                // error hides actionButton and refreshLayout and shows the error root, and a null
                // error does the reverse.
                contentVisibility = hasError ? View.GONE : View.VISIBLE;
                errorVisibility = hasError ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = 0;
                isLoading = false;
                errorVisibility = 0;
                isRefreshing = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<Boolean> viewModelPreviewPaused = viewModel != null ? viewModel.previewPaused : null;
                updateLiveDataRegistration(2, viewModelPreviewPaused);
                // safeUnbox turns a null Boolean into false, so an unset previewPaused counts as
                // not paused and the layer is hidden but enabled.
                isPreviewPaused = safeUnbox(viewModelPreviewPaused != null ? viewModelPreviewPaused.getValue() : null);
                isPreviewNotPaused = safeUnbox(!isPreviewPaused);
            } else {
                isPreviewPaused = false;
                isPreviewNotPaused = false;
            }
            long previewFlags = dirtyFlags & 0x38L;
            if (previewFlags != 0L) {
                LiveData<HomeViewModel.PreviewState> viewModelPreviewState = viewModel != null ? viewModel.previewState : null;
                updateLiveDataRegistration(3, viewModelPreviewState);
                HomeViewModel.PreviewState previewState = viewModelPreviewState != null ? viewModelPreviewState.getValue() : null;
                Record selected;
                List<Record> items;
                // With no preview state, both title and subtitle stay null and the text views are
                // cleared.
                if (previewState != null) {
                    selected = previewState.selected;
                    items = previewState.items;
                } else {
                    items = null;
                    selected = null;
                }
                if (selected != null) {
                    Context context = getRoot().getContext();
                    // Live items show a schedule built from start and end time, and episodes show
                    // their broadcast date. Any other PreviewItem type throws during binding.
                    if (selected instanceof PreviewLive) {
                        PreviewLive live = (PreviewLive) selected;
                        subtitle = DateFormatter.formatSchedule(context, live.getStartLiveAt(), live.getEndLiveAt());
                    } else {
                        if (!(selected instanceof PreviewEpisode)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // An episode with no broadcast date gets a null subtitle; otherwise the
                        // date is formatted from the "MMMdEHmm" pattern.
                        subtitle = ((PreviewEpisode) selected).getBroadcastAt() != null ? DateFormatter.formatPattern("MMMdEHmm", ((PreviewEpisode) selected).getBroadcastAt()) : null;
                    }
                    title = selected.getTitle();
                } else {
                    subtitle = null;
                    title = null;
                }
                // A null list and an empty list both count as no items and hide the container; one
                // or more items show it.
                boolean hasItems = (items != null ? items.size() : 0) > 0;
                if (previewFlags != 0L) {
                    dirtyFlags |= hasItems ? 0x80L : 0x40L;
                }
                containerVisibility = hasItems ? View.VISIBLE : View.GONE;
            } else {
                containerVisibility = 0;
                subtitle = null;
                title = null;
            }
        } else {
            containerVisibility = 0;
            subtitle = null;
            title = null;
            contentVisibility = 0;
            isPreviewPaused = false;
            isPreviewNotPaused = false;
            isLoading = false;
            errorVisibility = 0;
            isRefreshing = false;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingAdapters.setLoading(progressBar, isLoading);
            contentBinding.getRoot().setVisibility(errorVisibility);
            actionButton.setVisibility(contentVisibility);
            refreshLayout.setVisibility(contentVisibility);
            refreshLayout.setRefreshing(isRefreshing);
        }
        // Bit 0x20 comes only from invalidateAll, so error texts, the retry listener and the grid
        // item offset are applied after construction or an explicit invalidation, not on every
        // model change.
        if ((dirtyFlags & 0x20L) != 0L) {
            contentBinding.setMessage(getRoot().getResources().getString(R.string.L_ERROR_LOAD_MESSAGE));
            contentBinding.setTitle(getRoot().getResources().getString(R.string.L_ERROR_LOAD_TITLE));
            contentBinding.setRetryEnabled(false);
            contentBinding.setOnRetryClickListener(clickListener);
            BindingAdapters.setItemOffset(recyclerView, R.dimen.content_item_grid_item_offset, R.dimen.content_item_grid_item_offset);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // The layer is shown only while paused and enabled only while not paused.
            BindingAdapters.setLayerVisibility(layerView, isPreviewPaused, null);
            BindingAdapters.setLayerEnabled(layerView, isPreviewNotPaused, null);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            container.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            TextViewBindingAdapter.setText(titleText, title);
        }
        // Runs the included error binding's pending work after its variables were set above, so
        // its views update in this same pass.
        executeBindingsOn(contentBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because retry is the only click routed here. With no view model
        // the click does nothing.
        HomeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh(false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or the included error binding has unbound changes.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 70 is the view-model variable id; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (70 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone selects every view group, since each mask
            // checked in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }
}

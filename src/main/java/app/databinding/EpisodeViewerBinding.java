/*
 * Binds the episode viewer layout, with an included error view, to four variables: a header model,
 * a page model, a viewer id and a viewer model. Each setter stores its value, sets one bit in
 * dataDirtyFlags and requests a rebind, and changes in the models' LiveData values reach
 * onFieldChange and set further bits. executeBindings takes and clears the flags under the lock,
 * recomputes only the groups whose bits are set, re-registers the LiveData it reads and pushes the
 * results to the views. The included error binding is invalidated, rebound and given the lifecycle
 * owner together with this one, and its retry click ends in fetchEpisode on the viewer model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.callbacks.ErrorRetryListener;
import app.episode.viewer.listeners.EpisodeNowPlayingViewModel;
import app.episode.viewer.listeners.EpisodeViewerViewModel;
import app.episode.viewer.listeners.PlayerMode;
import app.episode.viewer.listeners.PlayerModeViewModel;
import app.content.model.ErrorResult;
import app.content.model.PlayTime;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.viewer.InterceptingViewerLayout;
import com.braterio.smash.feature.common.viewer.ViewerHeader;
import com.braterio.smash.model.EpisodeDetail;

@SuppressWarnings("unchecked")
public class EpisodeViewerBinding extends FragmentEpisodeViewerBinding implements ErrorRetryListener.ErrorRetryHandler {

    /**
     * Thirteen view slots; the static block declares one included layout at the root, placed in
     * slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);

    /**
     * Maps the ids of views that carry no binding tag to slots 8 through 12 of the bindings array.
     */
    public static final SparseIntArray viewIds;

    /**
     * One bit per input: 0x1 error view, 0x2 page UI model, 0x4 viewer UI model, 0x8 header
     * status, 0x10 header episode, 0x20 to 0x100 the four variables, and 0x200 everything. It
     * starts as -1 until the constructor's invalidateAll sets 0x200.
     */
    public long dataDirtyFlags = -1;

    /**
     * Built once in the constructor with this binding as handler and id 1; executeBindings hands
     * it to the error view as its retry click listener.
     */
    public final View.OnClickListener retryClickListener;

    // The values the setters last received, read by executeBindings.
    private EpisodeNowPlayingViewModel headerModel;
    private PlayerModeViewModel pageModel;
    private String viewerId;
    private EpisodeViewerViewModel viewerModel;

    static {
        includes.setIncludes(0, new String[]{"view_load_error"}, new int[]{7}, new int[] { R.layout.view_load_error});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.swipe_view_background, 8);
        viewIds.put(R.id.content_wrapper, 9);
        viewIds.put(R.id.guideline_end, 10);
        viewIds.put(R.id.view_pager, 11);
        viewIds.put(R.id.debug_text, 12);
    }

    public EpisodeViewerBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the views for all 13 slots, including the included error binding, before the
        // private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private EpisodeViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, matching the local field ids 0 to 4 handled by
        // onFieldChange.
        super(bindingComponent, root, 5
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[12]
            , (Guideline) bindings[10]
            , (ViewerHeader) bindings[5]
            , (InterceptingViewerLayout) bindings[1]
            , (ContentLoadingProgressBar) bindings[3]
            , (ViewLoadErrorBinding) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[2]
            , (ViewPager2) bindings[11]
            );
        // Clearing the binding tags on these views leaves the root as the only view tagged with
        // this binding.
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.header.setTag(null);
        this.viewerLayout.setTag(null);
        this.progressBar.setTag(null);
        // Makes the included error binding a child of this one.
        setContainedBinding(this.err);
        this.imageView.setTag(null);
        this.container.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        retryClickListener = new ErrorRetryListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group mask in executeBindings includes 0x200, so this one bit makes every
                // group recompute. It replaces the earlier bits rather than adding to them.
                dataDirtyFlags = 0x200L;
        }
        // The error view is invalidated too, so its own bindings are redone on the next pass.
        this.err.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dataDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included error binding counts as pending here.
        if (this.err.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id routes to its setter; an unknown id leaves the binding unchanged and returns
        // false.
        if (47 == variableId) {
            setHeaderModel((EpisodeNowPlayingViewModel) variable);
        } else if (56 == variableId) {
            setPageModel((PlayerModeViewModel) variable);
        } else if (66 == variableId) {
            setViewerId((String) variable);
        } else if (70 == variableId) {
            setViewerModel((EpisodeViewerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 4 match the slots passed to updateLiveDataRegistration in executeBindings; id 0
        // is the included error binding.
        switch (localFieldId) {
            case 0 :
                return onChangeErr((ViewLoadErrorBinding) object, fieldId);
            case 1 :
                return onChangePageModelUiModel((LiveData<PlayerModeViewModel.UiModel>) object, fieldId);
            case 2 :
                return onChangeViewerModelUiModel((LiveData<EpisodeViewerViewModel.UiModel>) object, fieldId);
            case 3 :
                return onChangeHeaderModelStatus((LiveData<PlayTime>) object, fieldId);
            case 4 :
                return onChangeHeaderModelEpisode((LiveData<EpisodeDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErr(ViewLoadErrorBinding Err, int fieldId) {
        // Only field id 0, a change of the whole object, marks the binding dirty; any other field
        // id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dataDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageModelUiModel(LiveData<PlayerModeViewModel.UiModel> PageModelUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dataDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewerModelUiModel(LiveData<EpisodeViewerViewModel.UiModel> ViewerModelUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dataDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelStatus(LiveData<PlayTime> HeaderModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dataDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModelEpisode(LiveData<EpisodeDetail> HeaderModelEpisode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dataDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHeaderModel(EpisodeNowPlayingViewModel HeaderModel) {
        // Bit 0x20 is in both header masks, 0x228 and 0x230, so a new header model refreshes both
        // the play time and the episode texts.
        this.headerModel = HeaderModel;
        synchronized(this) {
            dataDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setPageModel(PlayerModeViewModel PageModel) {
        // Bit 0x40 selects the page group, mask 0x242, which drives the close button, header and
        // image fades.
        this.pageModel = PageModel;
        synchronized(this) {
            dataDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setViewerId(String viewerId) {
        // Bit 0x80 feeds only the image load, mask 0x280.
        this.viewerId = viewerId;
        synchronized(this) {
            dataDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setViewerModel(EpisodeViewerViewModel ViewerModel) {
        // Bit 0x100 selects the viewer group, mask 0x304, which sets the visibility of the viewer
        // and error views and the progress bar.
        this.viewerModel = ViewerModel;
        synchronized(this) {
            dataDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    // Retry button of the included error view: reloads the episode.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once; with no viewer model set, the click does nothing.
        EpisodeViewerViewModel viewerModel = this.viewerModel;
        boolean viewerModelJavaLangObjectNull = (viewerModel) != (null);
        if (viewerModelJavaLangObjectNull) {
            viewerModel.fetchEpisode();
        }
    }

    @Override
    public void executeBindings() {
        long dataDirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dataDirtyFlags = this.dataDirtyFlags;
            this.dataDirtyFlags = 0;
        }
        // Each variable is read once into a local, and that value is used for the whole pass.
        EpisodeNowPlayingViewModel headerModel = this.headerModel;
        PlayerModeViewModel pageModel = this.pageModel;
        String viewerId = this.viewerId;
        EpisodeViewerViewModel viewerModel = this.viewerModel;
        String headerModelStatusFormatTime = null;
        String headerModelEpisodeSeriesTitle = null;
        String headerModelEpisodeChannelIconUrl = null;
        String headerModelEpisodeTitle = null;

        // 0x238 is the union of the status mask 0x228 and the episode mask 0x230.
        if ((dataDirtyFlags & 0x238L) != 0) {
            if ((dataDirtyFlags & 0x228L) != 0) {
                LiveData<PlayTime> headerModelStatus = null;
                if (headerModel != null) {
                    headerModelStatus = headerModel.status;
                }
                // Registers slot 3 on the status LiveData of the current header model, so
                // replacing the header model moves the observation to the new LiveData.
                updateLiveDataRegistration(3, headerModelStatus);
                PlayTime headerModelStatusGetValue = null;
                if (headerModelStatus != null) {
                    headerModelStatusGetValue = headerModelStatus.getValue();
                }
                // With no status value the text stays null, and the header keeps its previous play
                // time because the setter below is skipped.
                if (headerModelStatusGetValue != null) {
                    headerModelStatusFormatTime = headerModelStatusGetValue.formatTime();
                }
            }
            if ((dataDirtyFlags & 0x230L) != 0) {
                LiveData<EpisodeDetail> headerModelEpisode = null;
                if (headerModel != null) {
                    headerModelEpisode = headerModel.episode;
                }
                // Slot 4 follows the episode LiveData the same way slot 3 follows status.
                updateLiveDataRegistration(4, headerModelEpisode);
                EpisodeDetail headerModelEpisodeGetValue = null;
                if (headerModelEpisode != null) {
                    headerModelEpisodeGetValue = headerModelEpisode.getValue();
                }
                // All three texts come from one episode value. With no value they stay null, and
                // the header keeps its old title, subtitle and thumbnail.
                if (headerModelEpisodeGetValue != null) {
                    headerModelEpisodeSeriesTitle = headerModelEpisodeGetValue.getSeriesTitle();
                    headerModelEpisodeChannelIconUrl = headerModelEpisodeGetValue.getChannelIconUrl();
                    headerModelEpisodeTitle = headerModelEpisodeGetValue.getTitle();
                }
            }
        }

        boolean pageModelUiModelShowCloseButton = false;
        boolean pageModelUiModelShowViewerHeader = false;
        boolean pageModelUiModelHideCloseButton = false;
        boolean pageModelUiModelHideViewerHeader = false;
        boolean pageModelUiModelHasPlayerMode = false;
        if ((dataDirtyFlags & 0x242L) != 0) {
            LiveData<PlayerModeViewModel.UiModel> pageModelUiModel = null;
            if (pageModel != null) {
                pageModelUiModel = pageModel.uiModel;
            }
            // Slot 1 follows the page UI model.
            updateLiveDataRegistration(1, pageModelUiModel);
            PlayerModeViewModel.UiModel pageModelUiModelGetValue = null;
            if (pageModelUiModel != null) {
                pageModelUiModelGetValue = pageModelUiModel.getValue();
            }
            PlayerMode pageModelUiModelPlayerMode = null;
            if (pageModelUiModelGetValue != null) {
                pageModelUiModelShowCloseButton = pageModelUiModelGetValue.isShowCloseButton;
                pageModelUiModelShowViewerHeader = pageModelUiModelGetValue.isShowViewerHeader;
                pageModelUiModelPlayerMode = pageModelUiModelGetValue.playerMode;
            }
            // With no UI model value, both show flags stay false, so both hide flags become true
            // and the close button and header fade out. The player mode also stays null, and null
            // differs from NONE, so hasPlayerMode is true and the image fades out as well.
            pageModelUiModelHideCloseButton = !pageModelUiModelShowCloseButton;
            pageModelUiModelHideViewerHeader = !pageModelUiModelShowViewerHeader;
            pageModelUiModelHasPlayerMode = pageModelUiModelPlayerMode != PlayerMode.NONE;
        }

        long viewerModelDirtyFlags = dataDirtyFlags & 0x304L;
        boolean viewerModelUiModelIsLoading = false;
        int errorViewVisibility = 0;
        int viewerLayoutVisibility = 0;
        if (viewerModelDirtyFlags != 0) {
            LiveData<EpisodeViewerViewModel.UiModel> viewerModelUiModel = null;
            if (viewerModel != null) {
                viewerModelUiModel = viewerModel.uiModel;
            }
            // Slot 2 follows the viewer UI model.
            updateLiveDataRegistration(2, viewerModelUiModel);
            EpisodeViewerViewModel.UiModel viewerModelUiModelGetValue = null;
            if (viewerModelUiModel != null) {
                viewerModelUiModelGetValue = viewerModelUiModel.getValue();
            }
            ErrorResult viewerModelUiModelError = null;
            if (viewerModelUiModelGetValue != null) {
                // With no UI model value, error stays null and isLoading stays false. The viewer
                // layout then shows, the error view hides and the progress bar is off.
                viewerModelUiModelError = viewerModelUiModelGetValue.error;
                viewerModelUiModelIsLoading = viewerModelUiModelGetValue.isLoading;
            }
            boolean viewerModelUiModelErrorNotNull = viewerModelUiModelError != null;
            if (viewerModelDirtyFlags != 0) {
                if (viewerModelUiModelErrorNotNull) {
                    dataDirtyFlags |= 0x800L | 0x2000L;
                } else {
                    dataDirtyFlags |= 0x400L | 0x1000L;
                }
            }
            // The error view replaces the viewer layout while an error is present.
            errorViewVisibility = viewerModelUiModelErrorNotNull ? View.VISIBLE : View.GONE;
            viewerLayoutVisibility = viewerModelUiModelErrorNotNull ? View.GONE : View.VISIBLE;
        }

        if ((dataDirtyFlags & 0x242L) != 0) {
            // Each view gets a fadeIn and a fadeOut with opposite flags, so only one of the pair
            // is asked to act.
            BindingAdapters.fadeIn(this.closeButton, pageModelUiModelShowCloseButton, null);
            BindingAdapters.fadeOut(this.closeButton, pageModelUiModelHideCloseButton, null);
            BindingAdapters.fadeIn(this.header, pageModelUiModelShowViewerHeader, null);
            BindingAdapters.fadeOut(this.header, pageModelUiModelHideViewerHeader, null);
            // Only the image passes a value, 500L, in the last argument; the other calls pass null
            // there.
            BindingAdapters.fadeOut(this.imageView, pageModelUiModelHasPlayerMode, 500L);
        }
        if ((dataDirtyFlags & 0x228L) != 0) {
            // A null value skips the call, leaving the earlier text in place.
            if (headerModelStatusFormatTime != null) {
                this.header.setPlayTimeText(headerModelStatusFormatTime);
            }
        }
        if ((dataDirtyFlags & 0x230L) != 0) {
            if (headerModelEpisodeSeriesTitle != null) {
                this.header.setSubTitle(headerModelEpisodeSeriesTitle);
            }
            if (headerModelEpisodeChannelIconUrl != null) {
                this.header.setThumbnail(headerModelEpisodeChannelIconUrl);
            }
            if (headerModelEpisodeTitle != null) {
                this.header.setTitle(headerModelEpisodeTitle);
            }
        }
        if ((dataDirtyFlags & 0x304L) != 0) {
            // The two visibilities are opposites, so the viewer layout and the error view are
            // never shown together.
            this.viewerLayout.setVisibility(viewerLayoutVisibility);
            BindingAdapters.showProgress(this.progressBar, viewerModelUiModelIsLoading);
            this.err.getRoot().setVisibility(errorViewVisibility);
        }
        // Bit 0x200 is set only by invalidateAll. The error texts, retry flag, retry listener and
        // container insets are therefore applied on a full bind and not on later partial ones.
        if ((dataDirtyFlags & 0x200L) != 0) {
            this.err.setMessage(getRoot().getResources().getString(R.string.L_ERROR_LOAD_MESSAGE));
            this.err.setTitle(getRoot().getResources().getString(R.string.L_ERROR_LOAD_TITLE));
            this.err.setRetryable(true);
            this.err.setOnRetryClick(this.retryClickListener);
            BindingAdapters.applyWindowInsets(this.container, false, true, false, false);
        }
        if ((dataDirtyFlags & 0x280L) != 0) {
            // Runs whenever viewerId changes or a full bind is flagged; a null id is passed
            // through as is.
            BindingAdapters.loadImage(this.imageView, viewerId, null, null, false);
        }
        // Runs the included error binding after this binding has set its message, title and
        // listener, so it binds those values in the same pass.
        executeBindingsOn(this.err);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.err.setLifecycleOwner(lifecycleOwner);
    }
}

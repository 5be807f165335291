/*
 * Binds the live viewer screen. One view model's observed LiveDetail fills the header fields, and
 * another view model's observed UI state controls the close button, header and thumbnail
 * visibility. A title string feeds the thumbnail image. Setters and LiveData changes each set
 * their own dirty bit. executeBindings groups the work under masks so that a change on one side
 * leaves the other side's views alone. A fixed overlay state goes onto the frame layout on a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.content.model.LiveDetail;
import app.content.model.ProgressStatus;
import app.live.viewer.LiveInfoViewModel;
import app.live.viewer.LiveUiViewModel;
import app.live.viewer.PlayerMode;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.viewer.InterceptingViewerLayout;
import com.braterio.smash.feature.common.viewer.LiveViewerHeader;

import java.util.Date;

import androidx.databinding.DataBindingComponent;

public class LiveViewerBinding2 extends FragmentLiveViewerBinding  {

    /**
     * Six views with plain ids go into slots 5 to 10. Slots 0 to 4 are found by their binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe_view_background, 5);
        sViewsWithIds.put(R.id.intercepting_viewer_layout, 6);
        sViewsWithIds.put(R.id.content_wrapper, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.live_view_pager, 9);
        sViewsWithIds.put(R.id.debug_text, 10);
    }

    public LiveViewerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LiveViewerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for live.uiState and 1 for episode.live, matching the
        // registrations in executeBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[10]
            , (Guideline) bindings[8]
            , (LiveViewerHeader) bindings[3]
            , (InterceptingViewerLayout) bindings[6]
            , (ViewPager2) bindings[9]
            , (View) bindings[5]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[1]
            );
        // Tags are cleared on exactly slots 0 to 4, the views located by tag rather than through
        // sViewsWithIds.
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.header.setTag(null);
        this.thumbnail.setTag(null);
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 47, 56 and 66 route to episode, live and title. Any other id returns false.
        if (47 == variableId) {
            setEpisode((LiveInfoViewModel) variable);
        } else if (56 == variableId) {
            setLive((LiveUiViewModel) variable);
        } else if (66 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEpisode(@Nullable LiveInfoViewModel Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setLive(@Nullable LiveUiViewModel Live) {
        // Stored in mLiveViewer, which executeBindings reads as live.
        this.mLiveViewer = Live;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is live.uiState. It is flagged 0x1, which falls only within mask 0x29.
            case 0 :
                // field id 0 means that all properties changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Slot 1 is episode.live. It is flagged 0x2, which falls only within mask 0x26.
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear under the lock keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveInfoViewModel episode = mEpisode;
        LiveUiViewModel live = mLiveViewer;
        String title = mTitle;
        PlayerMode liveUiStatePlayerMode = null;
        ProgressStatus episodeLiveStatus = null;
        boolean liveUiStateIsShowCloseButton = false;
        boolean liveUiStateHasPlayerMode = false;
        Date episodeLiveStartLiveAt = null;
        String episodeLiveTitle = null;
        LiveData<LiveUiViewModel.UiModel> liveUiState = null;
        LiveUiViewModel.UiModel liveUiStateValue = null;
        boolean liveUiStateIsShowViewerHeader = false;
        String episodeLiveChannelTitle = null;
        boolean liveUiStateIsHideCloseButton = false;
        LiveDetail episodeLiveValue = null;
        String episodeLiveLiveInfoCoverImageUrl = null;
        LiveData<LiveDetail> episodeLive = null;

        // 0x26 covers full rebind, the episode variable and episode.live. For example, a new
        // LiveDetail sets only 0x2, so the header is refreshed while the close button and
        // thumbnail blocks are skipped.
        if ((dirtyFlags & 0x26L) != 0) {
                    // read episode.live
                    if (episode != null) {
                        episodeLive = episode.live;
                    }
                    // Keeps observer slot 1 on the current episode's LiveData, so swapping the
                    // view model moves observation too.
                    updateLiveDataRegistration(1, episodeLive);

                    // read episode.live.getValue()
                    episodeLiveValue = episodeLive != null ? episodeLive.getValue() : null;

                    // Without an emitted LiveDetail, every header value stays null.
                    if (episodeLiveValue != null) {
                        episodeLiveStatus = episodeLiveValue.getStatus();
                        episodeLiveStartLiveAt = episodeLiveValue.getStartLiveAt();
                        episodeLiveTitle = episodeLiveValue.getTitle();
                        episodeLiveChannelTitle = episodeLiveValue.getChannelTitle();
                        episodeLiveLiveInfoCoverImageUrl = episodeLiveValue.getLiveInfoCoverImageUrl();
                    }
        }
        // 0x29 covers full rebind, the live variable and live.uiState.
        if ((dirtyFlags & 0x29L) != 0) {
                    // read live.uiState
                    if (live != null) {
                        liveUiState = live.uiState;
                    }
                    // Keeps observer slot 0 on the current view model's uiState.
                    updateLiveDataRegistration(0, liveUiState);

                    // read live.uiState.getValue()
                    liveUiStateValue = liveUiState != null ? liveUiState.getValue() : null;

                    // With no uiState value, the show flags stay false and the player mode stays
                    // null.
                    if (liveUiStateValue != null) {
                        liveUiStateIsShowViewerHeader = liveUiStateValue.isShowViewerHeader;
                        liveUiStateIsShowCloseButton = liveUiStateValue.isShowCloseButton;
                        liveUiStatePlayerMode = liveUiStateValue.playerMode;
                    }
                    liveUiStateIsHideCloseButton = !liveUiStateIsShowCloseButton;
                    liveUiStateHasPlayerMode = liveUiStatePlayerMode != PlayerMode.NONE;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setVisible(this.closeButton, liveUiStateIsShowCloseButton, null);
            BindingAdapters.setVisibleWithDelay(this.closeButton, liveUiStateIsHideCloseButton, null);
            BindingAdapters.setVisible(this.header, liveUiStateIsShowViewerHeader, null);
            // The thumbnail follows the player-mode test through the delayed adapter with a 500 ms
            // argument. The header follows isShowViewerHeader directly.
            BindingAdapters.setVisibleWithDelay(this.thumbnail, liveUiStateHasPlayerMode, 500L);
        }
        // Runs only for episode-related changes, so uiState updates never touch the header text.
        // Each header setter is skipped on null, so a value that turns null keeps the previous
        // header content.
        if ((dirtyFlags & 0x26L) != 0) {
            // header values are only applied when present
            if (episodeLiveStartLiveAt != null) {
                this.header.setStartLiveAt(episodeLiveStartLiveAt);
            }
            if (episodeLiveStatus != null) {
                this.header.setLiveStreamingStatus(episodeLiveStatus);
            }
            if (episodeLiveChannelTitle != null) {
                this.header.setSubTitle(episodeLiveChannelTitle);
            }
            if (episodeLiveLiveInfoCoverImageUrl != null) {
                this.header.setThumbnail(episodeLiveLiveInfoCoverImageUrl);
            }
            if (episodeLiveTitle != null) {
                this.header.setTitle(episodeLiveTitle);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.loadImage(this.thumbnail, title, null, null, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The overlay arguments are constants, so they are applied only on a full rebind.
            BindingAdapters.setOverlayState(this.frameLayout, false, true, false, false);
        }
    }
    // dirty flags: 0x1 live.uiState, 0x2 episode.live, 0x4 episode, 0x8 live, 0x10 title, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

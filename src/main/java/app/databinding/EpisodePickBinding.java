/*
 * Binds the episode video screen's views to five view-model and detail variables and a click
 * callback, on top of the FragmentEpisodeVideoBinding base. Each setter stores its variable, sets
 * that variable's bit in mDirtyFlags and requests a rebind. Changes in observed LiveData arrive
 * through onFieldChange and set bits 1, 8, 16 or 32. executeBindings then snapshots and clears the
 * flags, reads the current LiveData values and adds derived bits for each boolean it computes. It
 * applies only the view updates whose masks hit. The two included layouts, an offer overlay and a
 * load-error view, are invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.SquareOutlineProgressView;
import com.braterio.smash.model.EpisodeDetail;

import app.ui.callbacks.ErrorRetryListener;
import app.episode.viewer.listeners.EpisodeNowPlayingViewModel;
import app.episode.viewer.listeners.EpisodeVideoViewModel;
import app.episode.viewer.listeners.PlayerMode;
import app.episode.viewer.listeners.PlayerModeViewModel;
import app.feature.groupviewing.refresh.PlaybackViewModel;
import app.ui.callbacks.BindingAdapters;
import kotlin.jvm.functions.Function0;

/**
 * Implementing the retry handler lets the listener in mCallback call back into this binding when
 * the error view's retry button is clicked.
 */
public class EpisodePickBinding extends FragmentEpisodeVideoBinding implements ErrorRetryListener.ErrorRetryHandler {

    /**
     * Describes the two included layouts that sit under the root view at index 0; mapBindings puts
     * their bindings in slots 15 and 16.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots, 17 to 33, so
     * mapBindings can find them by id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor and handed to the error binding as its retry click listener
     * during the first full bind.
     */
    public final View.OnClickListener mCallback;
    /**
     * Holds every bit set until the constructor calls invalidateAll, which replaces it with the
     * single full-rebind bit 4096.
     */
    public long mDirtyFlags = -1;

    static {
        // Both the ids and the layout resources are given in the same order, so the first pair
        // refers to the overlay and the second to the load-error layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"view_subscription_offer_player_overlay", "view_load_error"}, new int[]{15, 16},
                new int[]{R.layout.view_subscription_offer_player_overlay, R.layout.view_load_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pick_progress, 17);
        sViewsWithIds.put(R.id.episode_container, 18);
        sViewsWithIds.put(R.id.player_view, 19);
        sViewsWithIds.put(R.id.guideline_fast_rewind_end, 20);
        sViewsWithIds.put(R.id.guideline_fast_forward_start, 21);
        sViewsWithIds.put(R.id.guideline_action_button_bottom, 22);
        sViewsWithIds.put(R.id.guideline_begin, 23);
        sViewsWithIds.put(R.id.guideline_end, 24);
        sViewsWithIds.put(R.id.guideline_center_vertical, 25);
        sViewsWithIds.put(R.id.pick_image_container, 26);
        sViewsWithIds.put(R.id.pick_image, 27);
        sViewsWithIds.put(R.id.loading_pick_group, 28);
        sViewsWithIds.put(R.id.loading_pick_overlay, 29);
        sViewsWithIds.put(R.id.loading_pick, 30);
        sViewsWithIds.put(R.id.pick_comment_input_button, 31);
        sViewsWithIds.put(R.id.pick_share_button, 32);
        sViewsWithIds.put(R.id.thumbnail_image, 33);
    }

    public EpisodePickBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills a 34-slot array, indexes 0 to 33,
        // that the private constructor unpacks by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    private EpisodePickBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 is the number of observable slots used by updateLiveDataRegistration and
        // onFieldChange, ids 0 to 5; the casts must match the view types at each slot index.
        super(bindingComponent, view, 6,
                (FrameLayout) bindings[13], (Button) bindings[12],
                (Chip) bindings[10], (TextView) bindings[11], (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[18], (Button) bindings[5], (Button) bindings[4],
                (Guideline) bindings[22],
                (Guideline) bindings[23],
                (Guideline) bindings[25],
                (Guideline) bindings[24],
                (Guideline) bindings[21],
                (Guideline) bindings[20],
                (ContentLoadingProgressBar) bindings[1],
                (ContentLoadingProgressBar) bindings[30],
                (Group) bindings[28],
                (View) bindings[29], (Button) bindings[3], (Button) bindings[7], (Button) bindings[31],
                (ShapeableImageView) bindings[33],
                (MaterialCardView) bindings[26],
                (SquareOutlineProgressView) bindings[17],
                (Button) bindings[32],
                (Button) bindings[2],
                (View) bindings[6], (PlayerView) bindings[19], (Button) bindings[9], (Button) bindings[8],
                (ViewSubscriptionOfferPlayerOverlayBinding) bindings[15], (ImageView) bindings[14], (ViewLoadErrorBinding) bindings[16]
        );
        // These two image views are not among the base constructor's arguments, so they are
        // assigned here from their mapped slots.
        this.thumbnailImage = (ShapeableImageView) bindings[33];
        this.pickImage = (ShapeableImageView) bindings[27];
        // Views that carry binding expressions are found through their layout tags, so each tag is
        // reset to null once the view has been mapped.
        this.container.setTag((Object) null);
        this.playButton.setTag((Object) null);
        this.fastForwardButton.setTag((Object) null);
        this.fastRewindButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.skipForwardButton.setTag((Object) null);
        this.skipBackButton.setTag((Object) null);
        this.liveInfoView.setTag((Object) null);
        this.overlayView.setTag((Object) null);
        this.commentButton.setTag((Object) null);
        this.playPauseButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.commentIconView.setTag((Object) null);
        // Registering each included binding as contained ties it to this parent binding; the null
        // check covers a layout variant that lacks the include.
        ViewDataBinding viewDataBinding = this.overlayBinding;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.thumbnailView.setTag((Object) null);
        ViewDataBinding viewDataBinding2 = this.errorBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return this
        // instance from the root view.
        view.setTag(R.id.dataBinding, this);
        // The id 1 is passed back as the first argument of _internalCallbackOnClick, which ignores
        // it because this binding has only one callback.
        this.mCallback = new ErrorRetryListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings applies every expression,
        // including the one-time error-view setup.
        invalidateAll();
    }

    @Override // app.common.callback.ErrorRetryListener.ErrorRetryHandler
    public final void _internalCallbackOnClick(int i, View view) {
        // onClick is read when the click happens, not during binding, so the most recent
        // setOnClick is honoured even before a rebind; a null callback makes the click do nothing.
        Function0<?> onClick = this.onClick;
        if (onClick != null) {
            onClick.invoke();
        }
    }

    @Override // app.databinding.FragmentEpisodeVideoBinding
    public void setCommentViewModel(EpisodeNowPlayingViewModel episodeNowPlayingViewModel) {
        this.commentViewModel = episodeNowPlayingViewModel;
        // The flag update is locked because executeBindings reads and clears mDirtyFlags under the
        // same lock; bit 256 feeds the thumbnail masks 0x1799 and 0x1591.
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        // notifyPropertyChanged tells any listeners of this binding that the property with id 47
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override // app.databinding.FragmentEpisodeVideoBinding
    public void setEpisodeDetail(EpisodeDetail episodeDetail) {
        this.episodeDetail = episodeDetail;
        synchronized (this) {
            // Bit 1024 reaches the episode masks 0x1400 and 0x1608 as well as the thumbnail masks.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override // app.databinding.FragmentEpisodeVideoBinding
    public void setEpisodeViewModel(PlayerModeViewModel playerModeViewModel) {
        this.episodeViewModel = playerModeViewModel;
        synchronized (this) {
            // Bit 512 reaches every mask built on the player-mode state, such as 0x1208, 0x1608
            // and 0x1e28.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override // app.databinding.FragmentEpisodeVideoBinding
    public void setOnClick(Function0 onClick) {
        this.onClick = onClick;
        synchronized (this) {
            // Bit 64 is tested by no mask in executeBindings, so this setter only schedules a
            // pass; the click handler reads the field directly.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override // app.databinding.FragmentEpisodeVideoBinding
    public void setPlayerViewModel(EpisodeVideoViewModel episodeVideoViewModel) {
        this.playerViewModel = episodeVideoViewModel;
        synchronized (this) {
            // Bit 2048 reaches the seek masks 0x1a28 and 0x1e28, which re-read canSeek from the
            // new view model.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override // app.databinding.FragmentEpisodeVideoBinding
    public void setUserViewModel(PlaybackViewModel playbackViewModel) {
        this.userViewModel = playbackViewModel;
        synchronized (this) {
            // Bit 128 reaches the playback-state masks 0x1799, 0x1591, 0x1081 and 0x1289.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    // Each bit of mDirtyFlags marks a variable, LiveData or derived expression whose views must be re-bound.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means any change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlaybackViewModel playbackViewModel = this.userViewModel;
        EpisodeNowPlayingViewModel episodeNowPlayingViewModel = this.commentViewModel;
        PlayerModeViewModel playerModeViewModel = this.episodeViewModel;
        EpisodeDetail episodeDetail = this.episodeDetail;
        EpisodeVideoViewModel episodeVideoViewModel = this.playerViewModel;
        // 8 is View.GONE; visibility 0 below is View.VISIBLE.
        int goneVisibility = 8;
        boolean showThumbnail;
        boolean isLoading;
        int errorVisibility;
        // 0x1799 is the union of the thumbnail, error and loading masks, so uiModels is only read
        // when one of them is dirty.
        if ((0x1799L & dirtyFlags) != 0L) {
            LiveData<PlaybackViewModel.UiModel> playbackState;
            if (playbackViewModel != null) {
                playbackState = playbackViewModel.uiModels;
            } else {
                playbackState = null;
            }
            // Observes uiModels under slot 0, so a new value comes back as onFieldChange(0) and
            // sets bit 1; passing null drops the earlier observation.
            updateLiveDataRegistration(0, playbackState);
            PlaybackViewModel.UiModel playbackUiModel;
            if (playbackState != null) {
                playbackUiModel = playbackState.getValue();
            } else {
                playbackUiModel = null;
            }
            // 0x1591 covers uiModels, currentEpisode, the playback and comment view models, the
            // episode detail and a full rebind.
            long thumbnailMask = dirtyFlags & 0x1591L;
            if (thumbnailMask != 0L) {
                if (playbackUiModel != null) {
                    showThumbnail = playbackUiModel.isLoaded;
                } else {
                    showThumbnail = false;
                }
                if (thumbnailMask != 0L) {
                    if (showThumbnail) {
                        // The derived bit 0x4000 means the thumbnail may show and makes the
                        // currentEpisode block below run; 0x2000 records the false case.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                showThumbnail = false;
            }
            // 0x1081 covers only uiModels, the playback view model and a full rebind. Example:
            // when isError is true, errorVisibility is 0 and the error root is shown at the end of
            // the pass.
            long errorMask = dirtyFlags & 0x1081L;
            if (errorMask != 0L) {
                boolean isError;
                if (playbackUiModel != null) {
                    isError = playbackUiModel.isError;
                } else {
                    isError = false;
                }
                if (errorMask != 0L) {
                    // 1048576 is bit 0x100000 for an error and 524288 is bit 0x80000 for no error.
                    dirtyFlags |= isError ? 1048576L : 524288L;
                }
                if (!isError) {
                    errorVisibility = 8;
                } else {
                    errorVisibility = 0;
                }
            } else {
                errorVisibility = 0;
            }
            // 0x1289 adds the player-mode state and its view model, because the loading indicator
            // also depends on the player mode.
            long loadingMask = dirtyFlags & 0x1289L;
            if (loadingMask != 0L) {
                if (playbackUiModel != null) {
                    isLoading = playbackUiModel.isLoading;
                } else {
                    isLoading = false;
                }
                if (loadingMask != 0L) {
                    if (isLoading) {
                        // Bit 0x4000000 means loading is true and triggers the player-mode check
                        // below; 0x2000000 records not loading.
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                isLoading = false;
            }
        } else {
            isLoading = false;
            errorVisibility = 0;
            showThumbnail = false;
        }
        boolean subscriptionOfferVisible;
        boolean playPauseHidden;
        boolean titleHidden;
        boolean controlsVisible;
        boolean titleVisible;
        boolean controlsHidden;
        PlayerModeViewModel.UiModel playerModeUiModel;
        boolean skipButtonsHidden;
        boolean playPauseVisible;
        boolean overlayVisible;
        boolean overlayHidden;
        LiveData<PlayerModeViewModel.UiModel> playerModeState;
        boolean skipButtonsVisible;
        // 0x1e28 gathers every mask that needs the player-mode model, whether for visibility flags
        // or for the seek controls.
        if ((dirtyFlags & 0x1e28L) != 0L) {
            if (playerModeViewModel != null) {
                playerModeState = playerModeViewModel.uiState;
            } else {
                playerModeState = null;
            }
            // Observes uiState under slot 3, whose changes set bit 8.
            updateLiveDataRegistration(3, playerModeState);
            if (playerModeState != null) {
                playerModeUiModel = playerModeState.getValue();
            } else {
                playerModeUiModel = null;
            }
            // The fade flags are needed only when the player-mode state, its view model or a full
            // rebind is dirty; each hidden flag is the negation of its visible flag, so each view
            // receives a matched pair of calls.
            if ((dirtyFlags & 0x1208L) != 0L) {
                if (playerModeUiModel != null) {
                    skipButtonsVisible = playerModeUiModel.skipButtonsVisible;
                    titleVisible = playerModeUiModel.titleVisible;
                    subscriptionOfferVisible = playerModeUiModel.subscriptionOfferVisible;
                    overlayVisible = playerModeUiModel.overlayVisible;
                    playPauseVisible = playerModeUiModel.playPauseVisible;
                } else {
                    playPauseVisible = false;
                    overlayVisible = false;
                    skipButtonsVisible = false;
                    titleVisible = false;
                    subscriptionOfferVisible = false;
                }
                skipButtonsHidden = !skipButtonsVisible;
                titleHidden = !titleVisible;
                overlayHidden = !overlayVisible;
                playPauseHidden = !playPauseVisible;
            } else {
                playPauseVisible = false;
                overlayVisible = false;
                skipButtonsVisible = false;
                titleVisible = false;
                subscriptionOfferVisible = false;
                skipButtonsHidden = false;
                titleHidden = false;
                overlayHidden = false;
                playPauseHidden = false;
            }
            if (playerModeUiModel != null) {
                // controlsVisible is read on every pass through this block because the seek and
                // pick masks below depend on it as well as the fade mask.
                controlsVisible = playerModeUiModel.controlsVisible;
            } else {
                controlsVisible = false;
            }
            if ((dirtyFlags & 0x1a28L) != 0L) {
                // 65536 is bit 0x10000 for visible controls and 32768 is bit 0x8000 for hidden
                // controls; 0x10000 is one of the two bits that open the canSeek block.
                dirtyFlags |= controlsVisible ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x1608L) != 0L) {
                if (controlsVisible) {
                    // Bit 0x400000 marks visible controls for the pick and thumbnail logic;
                    // 0x200000 marks hidden controls.
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            long controlsMask = dirtyFlags & 0x1a28L;
            if (controlsMask != 0L) {
                controlsHidden = !controlsVisible;
                if (controlsMask != 0L) {
                    if (controlsHidden) {
                        // Bit 0x800000, set when controls are not hidden, is the other bit that
                        // opens the canSeek block; 0x1000000 records hidden controls.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                controlsHidden = false;
            }
        } else {
            playPauseVisible = false;
            controlsVisible = false;
            overlayHidden = false;
            overlayVisible = false;
            skipButtonsVisible = false;
            skipButtonsHidden = false;
            controlsHidden = false;
            subscriptionOfferVisible = false;
            playerModeUiModel = null;
            playerModeState = null;
            titleHidden = false;
            titleVisible = false;
            playPauseHidden = false;
        }
        // 0x1400 covers only the episode detail and a full rebind, so thumbnailUrl and pickable
        // are refreshed only when the detail or everything changed.
        long episodeFlags = dirtyFlags & 0x1400L;
        String thumbnailUrl;
        boolean pickable;
        int pickVisibility;
        if (episodeFlags != 0L) {
            if (episodeDetail != null) {
                thumbnailUrl = episodeDetail.getThumbnailUrl();
                pickable = episodeDetail.getPickable();
            } else {
                pickable = false;
                thumbnailUrl = null;
            }
            if (episodeFlags != 0L) {
                if (pickable) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Example: pickable false gives 8 (GONE) for both comment views; pickable true gives 0
            // (VISIBLE).
            pickVisibility = pickable ? 0 : goneVisibility;
        } else {
            pickVisibility = 0;
            pickable = false;
            thumbnailUrl = null;
        }
        long currentEpisodeId;
        // The current episode is fetched only when the thumbnail may show, because it is used only
        // to compare episode ids for the thumbnail.
        if ((dirtyFlags & 0x4000L) != 0L) {
            LiveData<EpisodeDetail> currentEpisode;
            if (episodeNowPlayingViewModel != null) {
                currentEpisode = episodeNowPlayingViewModel.currentEpisode;
            } else {
                currentEpisode = null;
            }
            // Observes currentEpisode under slot 4, whose changes set bit 16; a missing episode
            // yields id 0.
            updateLiveDataRegistration(4, currentEpisode);
            EpisodeDetail currentDetail;
            if (currentEpisode != null) {
                currentDetail = currentEpisode.getValue();
            } else {
                currentDetail = null;
            }
            if (currentDetail != null) {
                currentEpisodeId = currentDetail.getId();
            } else {
                currentEpisodeId = 0L;
            }
        } else {
            currentEpisodeId = 0L;
        }
        boolean showLoading;
        // Runs only while loading is true; it re-reads uiState so the player mode is current even
        // if the earlier block was skipped.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (playerModeViewModel != null) {
                playerModeState = playerModeViewModel.uiState;
            }
            updateLiveDataRegistration(3, playerModeState);
            // When the LiveData is null, the model found earlier is reused; that model is null too
            // when the earlier block did not run.
            PlayerModeViewModel.UiModel modeUiModel = playerModeState != null ? playerModeState.getValue() : playerModeUiModel;
            // Loading is shown in every mode except LAUNCH; a null model gives a null mode, which
            // counts as not LAUNCH.
            if ((modeUiModel != null ? modeUiModel.mode : null) != PlayerMode.LAUNCH) {
                showLoading = true;
            } else {
                showLoading = false;
            }
        } else {
            showLoading = false;
        }
        boolean thumbnailVisible;
        // 0x404000 is the visible-controls bit or the may-show-thumbnail bit, the two cases that
        // need pickable or the episode-id comparison.
        if ((dirtyFlags & 0x404000L) != 0L) {
            if ((dirtyFlags & 0x400000L) != 0L) {
                if (episodeDetail != null) {
                    pickable = episodeDetail.getPickable();
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    if (pickable) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            // The ids must match for the thumbnail flag to be true. Example: current episode id 42
            // and detail id 42 give true; when neither episode is present, both sides default to 0
            // and also match.
            if ((dirtyFlags & 0x4000L) != 0L && currentEpisodeId == (episodeDetail != null ? episodeDetail.getId() : 0L)) {
                thumbnailVisible = true;
            } else {
                thumbnailVisible = false;
            }
        } else {
            thumbnailVisible = false;
        }
        boolean canSeek;
        boolean seekHidden;
        // canSeek is needed only when controls are visible (0x10000) or not hidden (0x800000).
        if ((0x810000L & dirtyFlags) != 0L) {
            LiveData<Boolean> canSeekState;
            if (episodeVideoViewModel != null) {
                canSeekState = episodeVideoViewModel.canSeek;
            } else {
                canSeekState = null;
            }
            // Observes canSeek under slot 5, whose changes set bit 32; safeUnbox turns a null
            // Boolean into false.
            updateLiveDataRegistration(5, canSeekState);
            canSeek = ViewDataBinding.safeUnbox(canSeekState != null ? canSeekState.getValue() : null);
            if ((dirtyFlags & 0x800000L) != 0L) {
                seekHidden = !canSeek;
            } else {
                seekHidden = false;
            }
        } else {
            canSeek = false;
            seekHidden = false;
        }
        long thumbnailFlags = 0x1591L & dirtyFlags;
        // The thumbnail flag survives only when the thumbnail mask is dirty and the playback model
        // reports it loaded.
        if (thumbnailFlags == 0L || !showThumbnail) {
            thumbnailVisible = false;
        }
        long seekFlags = dirtyFlags & 0x1a28L;
        // Hidden controls override seeking. Example: with controls visible and canSeek false,
        // canSeek stays false and seekHidden is true, so both seek buttons get the fade-out call.
        if (seekFlags != 0L) {
            if (!controlsVisible) {
                canSeek = false;
            }
            if (controlsHidden) {
                seekHidden = true;
            }
        } else {
            canSeek = false;
            seekHidden = false;
        }
        long pickFlags = dirtyFlags & 0x1608L;
        // The comment controls fade in only when the pick mask is dirty, controls are visible and
        // the episode is pickable.
        boolean pickControlsVisible = pickFlags != 0L ? !controlsVisible ? false : pickable : false;
        long loadingFlags = dirtyFlags & 0x1289L;
        // Loading is shown only when the playback model reports loading; showLoading already holds
        // the player-mode check.
        if (loadingFlags == 0L || !isLoading) {
            showLoading = false;
        }
        // Bit 4096 is set only by invalidateAll, so the insets, error texts, retry listener and
        // not-loading state are applied once per full rebind.
        if ((dirtyFlags & 0x1000L) != 0L) {
            BindingAdapters.applyWindowInsets(this.container, false, false, false, true);
            this.errorBinding.setMessage(getRoot().getResources().getString(R.string.L_ERROR_LOAD_MESSAGE));
            this.errorBinding.setTitle(getRoot().getResources().getString(R.string.L_ERROR_LOAD_TITLE));
            this.errorBinding.setLoading(false);
            this.errorBinding.setOnRetryClick(this.mCallback);
        }
        // Each view gets a matched pair of calls: fadeIn with its visible flag and fadeOut with
        // its hidden flag; the comment views only get fadeOut here because their fade-in is
        // handled by the pick block below.
        if ((dirtyFlags & 0x1208L) != 0L) {
            BindingAdapters.fadeIn(this.playButton, controlsVisible, null);
            BindingAdapters.fadeOut(this.playButton, controlsHidden, null);
            BindingAdapters.fadeIn(this.skipForwardButton, skipButtonsVisible, null);
            BindingAdapters.fadeOut(this.skipForwardButton, skipButtonsHidden, null);
            BindingAdapters.fadeIn(this.skipBackButton, skipButtonsVisible, null);
            BindingAdapters.fadeOut(this.skipBackButton, skipButtonsHidden, null);
            BindingAdapters.fadeIn(this.overlayView, overlayVisible, null);
            BindingAdapters.fadeOut(this.overlayView, overlayHidden, null);
            BindingAdapters.fadeOut(this.commentButton, controlsHidden, null);
            BindingAdapters.fadeIn(this.playPauseButton, playPauseVisible, null);
            BindingAdapters.fadeOut(this.playPauseButton, playPauseHidden, null);
            BindingAdapters.fadeIn(this.titleView, titleVisible, null);
            BindingAdapters.fadeOut(this.titleView, titleHidden, null);
            BindingAdapters.fadeIn(this.subtitleView, controlsVisible, null);
            BindingAdapters.fadeOut(this.subtitleView, controlsHidden, null);
            BindingAdapters.fadeOut(this.commentIconView, controlsHidden, null);
            // The offer overlay is driven only through its own binding's variable, and it is
            // applied when executeBindingsOn runs at the end.
            this.overlayBinding.setIsEnabled(subscriptionOfferVisible);
        }
        // seekFlags, loadingFlags, pickFlags and thumbnailFlags were captured after the derived
        // bits were added, so each block runs exactly when its values were computed.
        if (seekFlags != 0L) {
            BindingAdapters.fadeIn(this.fastForwardButton, canSeek, null);
            BindingAdapters.fadeOut(this.fastForwardButton, seekHidden, null);
            BindingAdapters.fadeIn(this.fastRewindButton, canSeek, null);
            BindingAdapters.fadeOut(this.fastRewindButton, seekHidden, null);
        }
        if (loadingFlags != 0L) {
            BindingAdapters.setLoadingVisible(this.liveInfoView, showLoading);
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
            // Visibility is set before the pick block's fadeIn calls, so on a pass where both run,
            // the fade acts on the new visibility.
            this.commentButton.setVisibility(pickVisibility);
            this.commentIconView.setVisibility(pickVisibility);
            // The thumbnail URL is reloaded only when the episode detail changes or on a full
            // rebind.
            BindingAdapters.loadImage(this.thumbnailView, thumbnailUrl, null, null, false);
        }
        if (pickFlags != 0L) {
            BindingAdapters.fadeIn(this.commentButton, pickControlsVisible, null);
            BindingAdapters.fadeIn(this.commentIconView, pickControlsVisible, null);
        }
        if (thumbnailFlags != 0L) {
            // The boolean passed is true only when the playback model is loaded and the current
            // episode matches the detail.
            BindingAdapters.fadeOut(this.thumbnailView, thumbnailVisible, 500L);
        }
        if ((dirtyFlags & 0x1081L) != 0L) {
            // errorVisibility is only meaningful inside this mask; outside it the block is skipped
            // and its default of 0 is never applied.
            this.errorBinding.getRoot().setVisibility(errorVisibility);
        }
        // The included bindings run after this pass so they pick up the variables set above in the
        // same frame.
        executeBindingsOn(this.overlayBinding);
        executeBindingsOn(this.errorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts, so callers waiting for a settled
        // view tree also wait for the children.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.overlayBinding.hasPendingBindings() || this.errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each variable id to its typed setter; an unknown id returns false so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (47 == variableId) {
            setCommentViewModel((EpisodeNowPlayingViewModel) variable);
        } else if (11 == variableId) {
            setEpisodeDetail((EpisodeDetail) variable);
        } else if (12 == variableId) {
            setEpisodeViewModel((PlayerModeViewModel) variable);
        } else if (50 == variableId) {
            setOnClick((Function0) variable);
        } else if (70 == variableId) {
            setPlayerViewModel((EpisodeVideoViewModel) variable);
        } else if (56 == variableId) {
            setUserViewModel((PlaybackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops bits left over from earlier changes, because bit
            // 4096 alone makes every mask in executeBindings pass.
            this.mDirtyFlags = 4096;
        }
        // The children are invalidated as well so a full rebind refreshes the overlay and error
        // views too.
        this.overlayBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Each observed slot maps to bit 1 shifted left by its slot number. Only a change of the
        // whole object, field id 0, marks this binding dirty; other field ids return false and are
        // ignored.
        if (i == 0) {
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 1) {
            ViewLoadErrorBinding loadErrorBinding = (ViewLoadErrorBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 2) {
            ViewSubscriptionOfferPlayerOverlayBinding overlayBinding = (ViewSubscriptionOfferPlayerOverlayBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 3) {
            LiveData liveData2 = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 4) {
            LiveData liveData3 = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i != 5) {
            return false;
        } else {
            LiveData liveData4 = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.overlayBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }
}

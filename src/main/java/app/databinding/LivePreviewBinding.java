/*
 * Binds a live-preview screen from three inputs: an enabled flag, a PlaybackViewModel whose
 * uiModels LiveData is observed, and a PreviewLive item. Setters store the value, OR a bit into
 * mDirtyFlags and request a rebind, and a new value in the observed LiveData arrives through
 * onFieldChange as bit 1. The bits are 1 for the uiModels value, 2 enabled, 4 detail, 8 preview
 * and 16 full invalidation. executeBindings uses mask 18 for subtitle visibility, 21 for the
 * loading state and 24 for the preview content. The thumbnail gets input from both the LiveData
 * block and the preview block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feature.groupviewing.refresh.PlaybackViewModel;
import app.content.model.ProgressStatus;
import app.ui.callbacks.BindingAdapters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.view.LiveStandbyCountdownView;
import com.braterio.smash.model.PreviewLive;

import java.util.Date;

public class LivePreviewBinding extends FragmentPreviewLiveBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // R.id.container and R.id.player_view fill slots 7 and 8, and the guidelines fill 9 to 12;
        // none of them has expressions.
        viewIds.put(R.id.container, 7);
        viewIds.put(R.id.player_view, 8);
        viewIds.put(R.id.guideline_top, 9);
        viewIds.put(R.id.guideline_bottom, 10);
        viewIds.put(R.id.guideline_begin, 11);
        viewIds.put(R.id.guideline_end, 12);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public LivePreviewBinding(DataBindingComponent component, View root) {
        // The includes argument is null because this layout has no included bindings.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, viewIds));
    }

    private LivePreviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which executeBindings uses for
        // uiModels.
        super(component, root, 1, (MaterialCardView)bindings[7], (Guideline)bindings[11], (Guideline)bindings[10], (Guideline)bindings[12], (Guideline)bindings[9], (ShapeableImageView)bindings[3], (ContentLoadingProgressBar)bindings[2], (TextView)bindings[5], (TextView)bindings[6], (PlayerView)bindings[8], (FrameLayout)bindings[1], (LiveStandbyCountdownView)bindings[4]);
        this.thumbnail.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.container.setTag((Object)null);
        this.countdownView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than these three returns false.
        if (30 == variableId) {
            setEnabled((Boolean) variable);
        } else if (56 == variableId) {
            setDetail((PlaybackViewModel) variable);
        } else if (57 == variableId) {
            setPreview((PreviewLive) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is part of masks 18, 21 and 24, so a full pass rebinds everything.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the uiModels LiveData that executeBindings registers.
                return this.onChangeDetailUiModels((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDetailUiModels(LiveData<PlaybackViewModel.UiModel> object, int fieldId) {
        // Setting bit 1 puts the loading-state block (mask 21) into the next pass without touching
        // the preview content.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void setEnabled(Boolean value) {
        this.enabled = value;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public void setDetail(PlaybackViewModel value) {
        this.detail = value;
        synchronized(this) {
            // Bit 4 only selects the uiModels block, where the observer is moved to the new
            // model's LiveData.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(56);
        this.requestRebind();
    }

    @Override
    public void setPreview(PreviewLive value) {
        this.preview = value;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(57);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean enabled = this.enabled;
        PlaybackViewModel detail = this.detail;
        PreviewLive preview = this.preview;
        Date broadcastAt = null;
        String thumbnailUrl = null;
        ProgressStatus status = null;
        boolean imageLoading = false;
        boolean loaded = false;
        String paidLabel = null;
        boolean free = false;
        int textVisible = 0;
        int countdownVisible = 0;
        if ((dirtyFlags & 18L) != 0L) {
            // A null enabled unboxes to false and hides subtitleText.
            boolean showSubtitle = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 18L) != 0L) {
                if (showSubtitle) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            textVisible = showSubtitle ? 0 : 8;
        }

        LiveData<PlaybackViewModel.UiModel> uiModels;
        if ((dirtyFlags & 21L) != 0L) {
            // Registering on each detail change moves the observer to the current LiveData. A null
            // detail registers null, which drops the old observer and leaves imageLoading and
            // loaded false.
            uiModels = detail != null ? detail.uiModels : null;
            this.updateLiveDataRegistration(0, uiModels);
            // getValue is null before the LiveData first holds a value, and then both flags stay
            // false.
            PlaybackViewModel.UiModel uiModelStuff = uiModels != null ? uiModels.getValue() : null;
            if (uiModelStuff != null) {
                imageLoading = uiModelStuff.imageLoading;
                loaded = uiModelStuff.loaded;
            }
        }

        if ((dirtyFlags & 24L) != 0L) {
            // With a null preview, free stays false and L_PREMIUM is shown, status stays null so
            // Started is false, and the countdown setters are skipped.
            if (preview != null) {
                free = preview.isFree();
                broadcastAt = preview.getStartLiveAt();
                thumbnailUrl = preview.getPreviewImageUrl();
                status = preview.getStatus();
            }

            if ((dirtyFlags & 24L) != 0L) {
                if (free) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if (free) {
                paidLabel = this.subtitleText.getResources().getString(R.string.L_FREE_CONTENT);
            } else {
                paidLabel = this.subtitleText.getResources().getString(R.string.L_PREMIUM);
            }

            // Only STARTED gives 0 (VISIBLE); any other status, or null, gives 8 (GONE).
            boolean Started = status == ProgressStatus.STARTED;
            if ((dirtyFlags & 24L) != 0L) {
                if (Started) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            // Example: STARTED gives 0, so titleText and container are shown, while any other
            // status hides both. countdownView keeps its own visibility and only receives the
            // start time and status.
            countdownVisible = Started ? 0 : 8;
        }

        if ((21L & dirtyFlags) != 0L) {
            // Both values come from the LiveData: loaded controls the thumbnail fade-in and
            // imageLoading the progress bar.
            BindingAdapters.fadeInVisibility(this.thumbnail, loaded, 500L);
            BindingAdapters.showLoading(this.progressBar, imageLoading);
        }

        if ((dirtyFlags & 24L) != 0L) {
            // The same thumbnail is faded in above when bit 1, 4 or 16 is set, so its image and
            // its visibility come from separate inputs.
            BindingAdapters.loadImage(this.thumbnail, thumbnailUrl, null, null, false);
            this.titleText.setVisibility(countdownVisible);
            TextViewBindingAdapter.setText(this.subtitleText, paidLabel);
            this.container.setVisibility(countdownVisible);
            LiveStandbyCountdownView countdown = this.countdownView;
            // A null value skips its setter, so the countdown view keeps whatever it already
            // holds.
            if (broadcastAt != null) {
                countdown.setStartLiveAt(broadcastAt);
            }

            countdown = this.countdownView;
            if (status != null) {
                countdown.setLiveStreamingStatus(status);
            }
        }

        if ((dirtyFlags & 18L) != 0L) {
            // subtitleText gets its text from the preview block but its visibility only from
            // enabled.
            this.subtitleText.setVisibility(textVisible);
        }

    }
}

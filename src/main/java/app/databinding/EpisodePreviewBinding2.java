/*
 * Binds a PreviewEpisode and a selected flag to an episode preview card. The episode drives the
 * thumbnail, the title's visibility, the price label text and the included standby-date view. The
 * selected flag only shows or hides the subtitle. Setters set dirty bits and request a rebind, and
 * executeBindings clears the bits under the lock and updates the matching views before running the
 * included binding.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.model.PreviewEpisode;

import java.util.Date;

import app.content.model.LiveStatus2;
import app.ui.callbacks.BindingAdapters;

public class EpisodePreviewBinding2 extends FragmentPreviewEpisodeBinding {

    /**
     * Eleven slots; the layout in slot 1 (dateLayout) includes view_episode_standby_date as slot
     * 5, and that slot becomes statusBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"view_episode_standby_date"}, new int[]{5}, new int[]{R.layout.view_episode_standby_date});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline_bottom, 8);
        sViewsWithIds.put(R.id.guideline_begin, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
    }

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout dateLayout;
    /**
     * Bit layout: 0x1 local field 0, 0x2 selected changed, 0x4 episode changed, 0x8 full
     * invalidation. Bits from 0x10 up are only set on executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;

    public EpisodePreviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EpisodePreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field id (0) that onFieldChange handles.
        super(bindingComponent, root, 1, (ShapeableImageView) bindings[2], (MaterialCardView) bindings[6], (ViewEpisodeStandbyDateBinding) bindings[5], (Guideline) bindings[9], (Guideline) bindings[8], (Guideline) bindings[10], (Guideline) bindings[7], (TextView) bindings[3], (TextView) bindings[4]);
        image.setTag(null);
        setContainedBinding(statusBinding);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        dateLayout = (ConstraintLayout) bindings[1];
        dateLayout.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setEpisode(PreviewEpisode episode) {
        this.episode = episode;
        synchronized (this) {
            // Bit 0x4 marks the episode-driven views for the next pass.
            mDirtyFlags |= 4L;
        }
        // BR id of the episode variable
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x2 marks only the subtitle visibility for the next pass.
            mDirtyFlags |= 2L;
        }
        // BR id of the selected variable
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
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
        statusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter call during binding is kept for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        PreviewEpisode episode = this.episode;
        // 0xa means selected changed or a full invalidation occurred.
        long selectedFlags = dirtyFlags & 0xaL;
        int selectedViewVISIBLEVISIBLE;
        if (selectedFlags != 0L) {
            // A null selected unboxes to false, so the subtitle is hidden until selection is set
            // to true.
            boolean selectedSafeUnbox = safeUnbox(selected);
            if (selectedFlags != 0L) {
                if (selectedSafeUnbox) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            selectedViewVISIBLEVISIBLE = selectedSafeUnbox ? View.VISIBLE : View.GONE;
        } else {
            selectedViewVISIBLEVISIBLE = 0;
        }
        // 0xc means the episode changed or a full invalidation occurred.
        long episodeFlags = dirtyFlags & 0xcL;
        String episodeThumbnailUrl;
        Date standbyDate;
        LiveStatus2 status;
        String priceLabel;
        int titleVisibility;
        if (episodeFlags != 0L) {
            boolean labelVisible;
            boolean isFree;
            // With no episode, everything falls back: not new, not free, and no thumbnail, date or
            // status.
            if (episode != null) {
                labelVisible = episode.isNew();
                episodeThumbnailUrl = episode.getThumbnailUrl();
                isFree = episode.isFree();
                standbyDate = episode.getBroadcastAt();
                status = episode.getStatus();
            } else {
                isFree = false;
                labelVisible = false;
                status = null;
                standbyDate = null;
                episodeThumbnailUrl = null;
            }
            if (episodeFlags != 0L) {
                dirtyFlags |= labelVisible ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= isFree ? 0x20L : 0x10L;
            }
            // The title's visibility follows isNew, not selection; a non-new episode hides it.
            titleVisibility = labelVisible ? View.VISIBLE : View.GONE;
            Resources resources;
            int labelId;
            // For example, a free episode yields L_FREE_CONTENT; a paid episode, or no episode at
            // all (isFree false), yields L_PREMIUM.
            if (isFree) {
                resources = subtitle.getResources();
                labelId = R.string.L_FREE_CONTENT;
            } else {
                resources = subtitle.getResources();
                labelId = R.string.L_PREMIUM;
            }
            priceLabel = resources.getString(labelId);
        } else {
            titleVisibility = 0;
            status = null;
            priceLabel = null;
            standbyDate = null;
            episodeThumbnailUrl = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // A null URL is passed on when there is no episode.
            BindingAdapters.setImageUrl(image, episodeThumbnailUrl, null, null, false);
            statusBinding.setDate(standbyDate);
            statusBinding.setInfo(status);
            title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(subtitle, priceLabel);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // Visibility comes from selected while the text comes from the episode, so an
            // unselected card keeps its price text but hides it.
            subtitle.setVisibility(selectedViewVISIBLEVISIBLE);
        }
        // Binds the date and status just handed to the included view in this same pass.
        executeBindingsOn(statusBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included date view also counts.
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 11 is the episode variable id and 30 the selected id; other ids return false.
        if (11 == variableId) {
            setEpisode((PreviewEpisode) variable);
        } else if (30 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone satisfies both the 0xa and 0xc masks, so every view is rebound.
            mDirtyFlags = 8L;
        }
        statusBinding.invalidateAll();
        requestRebind();
    }
}

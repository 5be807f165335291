/*
 * Binds one episode card's views from a BaseEpisodeContent summary and a selected flag, and passes
 * the date and status to an included date-badge binding. Each setter stores its value, ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Bit 1 marks a badge change, 2 selected, 4 summary and
 * 8 a full invalidation, so masks 10 and 12 pair each input with the full pass. The included badge
 * is invalidated, rebound and given the lifecycle owner together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.content.model.BaseEpisodeContent;
import app.content.model.LiveStatus2;
import app.ui.callbacks.BindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import java.util.Date;

public class EpisodeStandbyBinding extends ItemEpisodeBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIds;
    static {
        // The date badge is an included layout bound at index 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view at slot 1 (rootLayout), and the 13 slots match the
        // count the constructor gives to mapBindings.
        includedLayouts.setIncludes(1, new String[]{"view_episode_standby_date"}, new int[]{8}, new int[]{R.layout.view_episode_standby_date});
        viewIds = new SparseIntArray();
        // The four guidelines have no expressions, so they are found by id and placed at slots 9
        // to 12.
        viewIds.put(R.id.guideline_top, 9);
        viewIds.put(R.id.guideline_bottom, 10);
        viewIds.put(R.id.guideline_begin, 11);
        viewIds.put(R.id.guideline_end, 12);
    }

    public final ConstraintLayout rootLayout;
    /**
     * The -1 sets every bit until the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1L;

    public EpisodeStandbyBinding(DataBindingComponent component, View root) {
        // mapBindings walks the view tree once and fills a 13-slot array by layout tag and by the
        // ids in viewIds; the private constructor casts each slot to its field.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, includedLayouts, viewIds));
    }

    private EpisodeStandbyBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 sizes the table of observed local fields, and onFieldChange handles only slot 0,
        // the badge.
        super(component, root, 1, (ShapeableImageView)bindings[3], (MaterialCardView)bindings[0], (ViewEpisodeStandbyDateBinding)bindings[8], (AspectRatioImageView)bindings[2], (EmojiMaterialTextView)bindings[6], (Guideline)bindings[11], (Guideline)bindings[10], (Guideline)bindings[12], (Guideline)bindings[9], (TextView)bindings[5], (TextView)bindings[4], (EmojiMaterialTextView)bindings[7]);
        // Clearing the tags removes the layout tags that mapBindings used only to find these
        // views.
        this.avatar.setTag((Object)null);
        this.card.setTag((Object)null);
        // Sets this binding as the badge's container, so the badge's rebind requests go through
        // this binding.
        this.setContainedBinding(this.badge);
        this.thumbnail.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[1];
        this.rootLayout.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        // Tagging the root lets the data binding runtime return this same instance for the view
        // later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A card with no dirty bits still counts as pending while its included badge has unbound
        // changes.
        if (this.badge.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false, which tells the caller the variable is not in
        // this layout.
        if (11 == variableId) {
            setSummary((BaseEpisodeContent) variable);
        } else if (30 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone meets every mask in executeBindings (10, 12 and 8), so all views are
            // rebound.
            this.dirtyFlags = 8L;
        }

        this.badge.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeBadge((ViewEpisodeStandbyDateBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBadge(ViewEpisodeStandbyDateBinding object, int fieldId) {
        // Only fieldId 0 counts. Setting bit 1 and returning true leads to a rebind pass, which
        // ends by executing the badge's pending bindings.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.badge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSummary(BaseEpisodeContent value) {
        this.summary = value;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public void setSelected(Boolean value) {
        this.selected = value;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        Boolean selected;
        boolean isNew = false;
        LiveStatus2 status = null;
        String title;
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter that runs during binding sets
        // new bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        selected = this.selected;
        BaseEpisodeContent summary = this.summary;

        String imageUrl = null;
        boolean free = false;
        Date nextBroadcastAt = null;
        String seriesTitle = null;
        String penderTitle = null;
        int badgeVisible = 8;
        int labelVisible = 0;
        String isPender = null;
        if ((dirtyFlags & 10L) != 0L) {
            // safeUnbox turns a null selected into false. Example: after setSelected(false) alone
            // the flags are 2, so 2&10 hides labelText (8 is View.GONE), while 2&12 and 2&8 are
            // zero and the summary views keep their content.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 10L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            labelVisible = isSelected ? 0 : 8;
        }

        title = null;
        if ((dirtyFlags & 12L) != 0L) {
            // With a null summary every value keeps its default. isNew is false, so subtitleText
            // is GONE; free is false, so the L_PREMIUM string is picked; and both image loaders
            // get null urls.
            if (summary != null) {
                imageUrl = summary.getThumbnailUrl();
                isNew = summary.isNew();
                free = summary.isFree();
                nextBroadcastAt = summary.getBroadcastAt();
                seriesTitle = summary.getSeriesTitle();
                penderTitle = summary.getChannelIconUrl();
                status = summary.getStatus();
                title = summary.getTitle();
            }

            if ((dirtyFlags & 12L) != 0L) {
                if (isNew) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 12L) != 0L) {
                if (free) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // badgeVisible starts at 8 (GONE) and becomes 0 (VISIBLE) only for new episodes. It
            // controls subtitleText, not the badge binding.
            if (isNew) {
                badgeVisible = 0;
            }

            isPender = free ? this.labelText.getResources().getString(R.string.L_FREE_CONTENT) : this.labelText.getResources().getString(R.string.L_PREMIUM);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // penderTitle holds the value of getChannelIconUrl and is loaded into avatar.
            BindingAdapters.loadImage(this.avatar, penderTitle, null, null, false);
            // The badge gets its date and status here, and the executePendingBindings call at the
            // end applies them before this method returns.
            this.badge.setDate(nextBroadcastAt);
            this.badge.setInfo(status);
            BindingAdapters.loadImage(this.thumbnail, imageUrl, null, null, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.subtitleText.setVisibility(badgeVisible);
            TextViewBindingAdapter.setText(this.labelText, isPender);
            TextViewBindingAdapter.setText(this.descriptionText, seriesTitle);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The two-line title styling does not depend on any variable, so it is applied only on
            // a full invalidation.
            BindingAdapters.applyMaxLines(this.titleText, 2);
            BindingAdapters.applyLineBreakStyle(this.titleText, 2);
        }

        if ((dirtyFlags & 10L) != 0L) {
            // labelText takes its text from the summary block but its visibility only from
            // selected.
            this.labelText.setVisibility(labelVisible);
        }

        this.badge.executePendingBindings();
    }
}

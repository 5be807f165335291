/*
 * Binds a SelectedPickViewModel's pick LiveData to a bottom sheet that shows the pick's title,
 * comment, thumbnail and channel, plus five included list-item bindings. setData() sets 0x40, a
 * pick LiveData change sets 0x20 and invalidateAll() sets 0x100. executeBindings() rewrites the
 * pick-driven views when any of these hits mask 0x160, and applies fixed titles, icons and insets
 * only on 0x100. The included bindings are linked in the constructor, share the lifecycle owner,
 * are invalidated together and run at the end of each pass, and hasPendingBindings() checks them
 * as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.content.model.PickedEpisode;
import app.content.model.PickedLive;
import app.pick.viewer.PickDetailBottomSheetViewModel;
import app.pick.viewer.SelectedPickViewModel;
import app.ui.callbacks.BindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.PostedPick;
import com.braterio.smash.pref.UserPref;

import kotlin.NoWhenBranchMatchedException;

/**
 * ピック詳細ボトムシートのレイアウトのバインディング
 */
public class PickDetailSheetBinding extends BottomSheetPickDetailBinding {

    /**
     * Sized 13 to match the slot count passed to mapBindings().
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;

    static {
        // Declares that the root at index 0 includes five bottom_sheet_list_item layouts, placed
        // in slots 5–9 so that the constructor can read them as BottomSheetListItemBinding.
        sIncludes.setIncludes(0, new String[]{"bottom_sheet_list_item", "bottom_sheet_list_item", "bottom_sheet_list_item",
                "bottom_sheet_list_item", "bottom_sheet_list_item"}, new int[]{5, 6, 7, 8, 9},
                new int[]{com.braterio.smash.R.layout.bottom_sheet_list_item,
                com.braterio.smash.R.layout.bottom_sheet_list_item, com.braterio.smash.R.layout.bottom_sheet_list_item,
                com.braterio.smash.R.layout.bottom_sheet_list_item, com.braterio.smash.R.layout.bottom_sheet_list_item});
        // Ids with no binding expression, mapped to slots 10–12 of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_begin, 10);
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_end, 11);
        sViewsWithIds.put(com.braterio.smash.R.id.close_button, 12);
    }

    public PickDetailSheetBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings() walks the view tree into a 13-slot array, filling it from binding tags,
        // the include table and sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private PickDetailSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 6 equals the number of local field ids (0–5) handled in onFieldChange().
        super(bindingComponent, view, 6, (BottomSheetListItemBinding) bindings[5], (Button) bindings[12],
                (ConstraintLayout) bindings[0], (EmojiMaterialTextView) bindings[2], (Guideline) bindings[10],
                (Guideline) bindings[11], (BottomSheetListItemBinding) bindings[7], (BottomSheetListItemBinding) bindings[6],
                (BottomSheetListItemBinding) bindings[9], (BottomSheetListItemBinding) bindings[8], (Button) bindings[4],
                (ShapeableImageView) bindings[1], (EmojiMaterialTextView) bindings[3]);
        // setContainedBinding() links each included binding to this one; each null check skips an
        // include slot that stayed empty.
        ViewDataBinding channelBinding = channelItem;
        if (channelBinding != null) {
            setContainedBinding(channelBinding);
        }
        rootLayout.setTag(null);
        titleText.setTag(null);
        ViewDataBinding deleteBinding = deleteItem;
        if (deleteBinding != null) {
            setContainedBinding(deleteBinding);
        }
        ViewDataBinding commentEditBinding = commentEditItem;
        if (commentEditBinding != null) {
            setContainedBinding(commentEditBinding);
        }
        ViewDataBinding reportBinding = reportItem;
        if (reportBinding != null) {
            setContainedBinding(reportBinding);
        }
        ViewDataBinding shareBinding = shareItem;
        if (shareBinding != null) {
            setContainedBinding(shareBinding);
        }
        actionButton.setTag(null);
        thumbnailImage.setTag(null);
        commentText.setTag(null);
        // Stores this binding on the root view; invalidateAll() then marks this binding and all
        // five items for a first full pass.
        view.setTag(com.braterio.smash.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SelectedPickViewModel data = mData;
        // 0x160 is 0x20 (pick LiveData changed) | 0x40 (data replaced) | 0x100 (full
        // invalidation).
        long pickDirtyFlags = dirtyFlags & 0x160L;
        String title;
        String comment;
        String channelName;
        int ownerItemVisibility;
        int actionButtonVisibility;
        int reportItemVisibility;
        String thumbnailUrl;
        if (pickDirtyFlags != 0L) {
            LiveData<PostedPick> pickData;
            if (data != null) {
                pickData = data.pick;
            } else {
                pickData = null;
            }
            // Field id 5 pairs with case 5 in onFieldChange(), which raises 0x20 inside the mask above.
            updateLiveDataRegistration(5, pickData);
            PostedPick pick;
            if (pickData != null) {
                pick = pickData.getValue();
            } else {
                pick = null;
            }
            boolean available;
            boolean ownPick;
            if (pick != null) {
                title = pick.getDescription();
                comment = pick.getComment();
                // Ordinal 0 takes availability from the episode and ordinal 1 from the live; any
                // other ordinal ends the pass with NoWhenBranchMatchedException. A missing episode
                // or live counts as not available.
                int ordinal = pick.getPickType().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    PickedLive live = pick.getLive();
                    if (live != null) {
                        available = live.isPublic();
                    } else {
                        available = false;
                    }
                } else {
                    PickedEpisode episode = pick.getEpisode();
                    if (episode != null) {
                        available = episode.isPublic();
                    } else {
                        available = false;
                    }
                }
                // Takes the channel name from the episode when present, otherwise from the live,
                // otherwise null.
                channelName = pick.getEpisode() != null ? pick.getEpisode().getChannelName() : pick.getLive() != null ? pick.getLive().getChannelName() : null;
                thumbnailUrl = pick.getPermissionInfo().getImageUrl();
                // The pick counts as the user's own when its user id equals the one held in
                // UserPref.
                ownPick = pick.getUserId() == UserPref.instance.getUserId();
            } else {
                ownPick = false;
                available = false;
                title = null;
                comment = null;
                channelName = null;
                thumbnailUrl = null;
            }
            if (pickDirtyFlags != 0L) {
                dirtyFlags |= available ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                if (ownPick) {
                    dirtyFlags |= 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
            }
            // Delete and comment edit are only for the user's own pick, report only for others'
            actionButtonVisibility = available ? View.VISIBLE : View.GONE;
            // Example: the user's own public episode pick gives action button VISIBLE, delete and
            // comment edit VISIBLE, and report GONE.
            reportItemVisibility = ownPick ? View.GONE : View.VISIBLE;
            ownerItemVisibility = ownPick ? View.VISIBLE : View.GONE;
        } else {
            // Values for the unchanged case; the 0x160 check below skips every write, so they are
            // never applied.
            ownerItemVisibility = 0;
            actionButtonVisibility = 0;
            reportItemVisibility = 0;
            thumbnailUrl = null;
            title = null;
            comment = null;
            channelName = null;
        }
        // All pick-driven views are written together. With a null pick, the texts and thumbnail
        // clear, the report item shows, and the owner items and action button hide.
        if ((0x160L & dirtyFlags) != 0L) {
            channelItem.setSubtitle(channelName);
            TextViewBindingAdapter.setText(titleText, title);
            deleteItem.getRoot().setVisibility(ownerItemVisibility);
            commentEditItem.getRoot().setVisibility(ownerItemVisibility);
            reportItem.getRoot().setVisibility(reportItemVisibility);
            actionButton.setVisibility(actionButtonVisibility);
            BindingAdapters.setImageUrl(thumbnailImage, thumbnailUrl, null, null, false);
            TextViewBindingAdapter.setText(commentText, comment);
        }
        // 0x100 is set only by invalidateAll(), so titles, icons and insets are applied once per full rebind,
        // not on data changes.
        if ((dirtyFlags & 0x100L) != 0L) {
            // Strings are read through the root view's resources at the time of the pass.
            channelItem.setTitle(getRoot().getResources().getString(com.braterio.smash.R.string.L_DISPLAY_CHANNEL));
            BindingAdapters.applyInsets(rootLayout, false, false, false, true);
            deleteItem.setIcon(com.braterio.smash.R.drawable.ic_delete_24dp);
            deleteItem.setTitle(getRoot().getResources().getString(com.braterio.smash.R.string.L_PICK_DETAIL_PICK_DELETE));
            commentEditItem.setIcon(com.braterio.smash.R.drawable.ic_pick_comment_24dp);
            commentEditItem.setTitle(getRoot().getResources().getString(com.braterio.smash.R.string.L_PICK_DETAIL_PICK_COMMENT_EDIT));
            reportItem.setIcon(com.braterio.smash.R.drawable.ic_report_24dp);
            reportItem.setTitle(getRoot().getResources().getString(com.braterio.smash.R.string.L_REPORT_USER));
            shareItem.setIcon(com.braterio.smash.R.drawable.ic_share_24dp);
            shareItem.setTitle(getRoot().getResources().getString(com.braterio.smash.R.string.L_SHARING));
        }
        // Runs each included binding's pending work after this binding has set its titles,
        // subtitle, icons and visibility, so those values appear within the same pass.
        executeBindingsOn(channelItem);
        executeBindingsOn(commentEditItem);
        executeBindingsOn(deleteItem);
        executeBindingsOn(shareItem);
        executeBindingsOn(reportItem);
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock, then each included binding is asked in turn,
        // so a pending change in any item keeps this binding pending.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (channelItem.hasPendingBindings()) {
            return true;
        }
        if (commentEditItem.hasPendingBindings()) {
            return true;
        }
        if (deleteItem.hasPendingBindings()) {
            return true;
        }
        if (shareItem.hasPendingBindings()) {
            return true;
        }
        if (reportItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 47 matches notifyPropertyChanged() in setData(); the form model and callback handler are
        // not reachable through this method.
        if (47 == variableId) {
            setData((SelectedPickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns rather than ORs, dropping other pending bits; the included items are reset as well
     * before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        // Each item is invalidated too, so executeBindingsOn() at the end of the next pass
        // rewrites each one fully.
        channelItem.invalidateAll();
        commentEditItem.invalidateAll();
        deleteItem.invalidateAll();
        shareItem.invalidateAll();
        reportItem.invalidateAll();
        requestRebind();
    }

    /**
     * Only fieldId 0 marks dirty; any other field id or local id returns false. Item bits 0x1–0x10
     * lie outside both masks executeBindings() tests, so they only keep hasPendingBindings() true until the next pass.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids 0–4 are the included item bindings, each with its own bit from 0x1 to
            // 0x10.
            case 0: {
                BottomSheetListItemBinding item = (BottomSheetListItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                BottomSheetListItemBinding item = (BottomSheetListItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                BottomSheetListItemBinding item = (BottomSheetListItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                BottomSheetListItemBinding item = (BottomSheetListItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                BottomSheetListItemBinding item = (BottomSheetListItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            // Local id 5 is the pick LiveData registered in executeBindings(); its change sets
            // 0x20, so the next pass re-reads the pick.
            case 5: {
                LiveData<?> pickData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to each included binding, so their own LiveData observation follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        channelItem.setLifecycleOwner(lifecycleOwner);
        commentEditItem.setLifecycleOwner(lifecycleOwner);
        deleteItem.setLifecycleOwner(lifecycleOwner);
        shareItem.setLifecycleOwner(lifecycleOwner);
        reportItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setData(SelectedPickViewModel data) {
        mData = data;
        synchronized (this) {
            // 0x40 lies in mask 0x160, so the next pass re-registers the new view model's pick
            // LiveData and rewrites all pick views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public void setFormModel(PickDetailBottomSheetViewModel formModel) {
        // The layout binds no expression to this variable.
    }

    @Override
    public void setCallbackHandler(PickDetailBottomSheetViewModel callbackHandler) {
        // The layout binds no expression to this variable.
    }

}

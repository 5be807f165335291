/*
 * Binds the live-info screen to a LiveInfoViewModel. setViewModel() stores the model, sets bit 4
 * and requests a rebind. executeBindings() then reads the model's uiModel LiveData, derives
 * visibilities and texts from its fields, and writes them to the inherited views. Later changes
 * pushed through that LiveData reach onFieldChange() as local field 1 and set bit 2. The included
 * header binding receives the title, description and start and end dates. It is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding.
 * Flags are read and cleared under the object's lock, so changes made during a pass are kept for
 * the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.content.model.ChannelDetail;
import app.content.model.Content2;
import app.content.model.LiveGroupViewing;
import app.content.model.LiveInfoDetail;
import app.content.model.LiveOwnerGroupViewing;
import app.liveinfo.LiveInfoViewModel;
import app.ui.callbacks.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.feature.common.widget.TopCropImageView;
import com.braterio.smash.feature.common.widget.VerticalSwipeRefreshLayout;
import com.braterio.smash.model.GroupViewingOwner;

import java.util.Date;
import java.util.List;

/**
 * Dirty bits: 1 date-range binding changed (local field 0), 2 uiModel LiveData changed (local
 * field 1), 4 view model replaced, 8 one-time setup set by invalidateAll(). Mask 14 = 2|4|8 guards every
 * view-model view.
 */
public class GroupViewingBinding3 extends FragmentLiveInfoBinding {
    /**
     * Holds 29 slots, the same count passed to mapBindings(), with one include registered in the
     * static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    /**
     * Maps ids of views that carry no binding expression to slots 16 to 28 of the bindings array,
     * so mapBindings() can place them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bit set; bits 1, 2, 4 and 8 are described in the class comment.
     */
    public long mDirtyFlags;
    /**
     * Slot 11 layer, shown only when the uiModel lists at least one group viewing.
     */
    public final Layer groupBeginGuideline;
    /**
     * Slot 13 layer, shown only when isPublicLiveInfo is non-null and false.
     */
    public final Layer groupEndGuideline;
    /**
     * Slot 1 view, visible only when the live info's gvEnabled is true.
     */
    public final TopCropImageView ownerThumbnail;
    /**
     * Slot 7 layout, visible only when uiModel.enableGroupViewing is true.
     */
    public final ConstraintLayout otherGroupLayout;
    /**
     * Slot 2 layout, visible only when isPublicLiveInfo is TRUE.
     */
    public final ConstraintLayout userTitleLayout;

    // The base views under the names this binding code reads: the go-to-channel button, the other
    // group viewings, the users of the own group viewing, the included date range, the loading
    // bar, the owner's nickname and icon, the lives and the remove-from-my-list button.
    private final Button channelButton;
    private final RecyclerView groupViewingRecycler;
    private final RecyclerView contentListView;
    private final ViewLiveInfoHeaderBinding dateRangeBinding;
    private final ContentLoadingProgressBar groupViewingLabelText;
    private final TextView userTitleText;
    private final ShapeableImageView ownerIcon;
    private final ContentRecyclerView groupViewingList;
    private final Button otherGroupTitleText;

    public GroupViewingBinding3(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views and includes once and hands them to the main constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 2 as the local field count, matching ids 0 and 1 handled in onFieldChange(). Each
     * cast must match the view type mapped into that slot, in the base constructor's parameter
     * order.
     */
    private GroupViewingBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (Button) bindings[3], (AppBarLayout) bindings[16], (Button) bindings[28], (Button) bindings[5], (TextView) bindings[23], (Guideline) bindings[19], (Guideline) bindings[20], (TextView) bindings[21], (RecyclerView) bindings[12], (TextView) bindings[22], (RecyclerView) bindings[10], (TextView) bindings[25], (Guideline) bindings[17], (Guideline) bindings[18], (ViewLiveInfoHeaderBinding) bindings[15], (ContentLoadingProgressBar) bindings[14], (TextView) bindings[27], (TextView) bindings[26], (TextView) bindings[9], (ImageView) bindings[24], (ShapeableImageView) bindings[8], (ContentRecyclerView) bindings[6], (Button) bindings[4], (VerticalSwipeRefreshLayout) bindings[0]);
        // -1 sets every bit, but invalidateAll() at the end replaces the value with 8.
        this.mDirtyFlags = -1L;
        // These aliases can only be taken after super() has filled the base fields; each one is
        // the same view object as its base field.
        this.channelButton = this.navigateToChannelButton;
        this.groupViewingRecycler = this.groupViewingRecyclerView;
        this.contentListView = this.groupViewingOwnerList;
        this.dateRangeBinding = this.dateRange;
        this.groupViewingLabelText = this.progressBar;
        this.userTitleText = this.statusText;
        this.ownerIcon = this.avatarImage;
        this.groupViewingList = this.contentList;
        this.otherGroupTitleText = this.removeFromMyListButton;
        this.addMyListButton.setTag(null);
        this.channelButton.setTag(null);
        this.groupViewingRecycler.setTag(null);
        this.contentListView.setTag(null);
        // setContainedBinding() links the header to this binding and is skipped when the include
        // slot is null.
        ViewLiveInfoHeaderBinding dateRangeTextBinding = this.dateRangeBinding;
        if (dateRangeTextBinding != null) {
            setContainedBinding(dateRangeTextBinding);
        }
        this.groupViewingLabelText.setTag(null);
        this.ownerThumbnail = (TopCropImageView) bindings[1];
        this.ownerThumbnail.setTag(null);
        this.groupBeginGuideline = (Layer) bindings[11];
        this.groupBeginGuideline.setTag(null);
        this.groupEndGuideline = (Layer) bindings[13];
        this.groupEndGuideline.setTag(null);
        this.userTitleLayout = (ConstraintLayout) bindings[2];
        this.userTitleLayout.setTag(null);
        this.otherGroupLayout = (ConstraintLayout) bindings[7];
        this.otherGroupLayout.setTag(null);
        this.userTitleText.setTag(null);
        this.ownerIcon.setTag(null);
        this.groupViewingList.setTag(null);
        this.otherGroupTitleText.setTag(null);
        this.refreshLayout.setTag(null);
        // The tag lets the data binding library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Slot 15 is the included header that the constructor casts to ViewLiveInfoHeaderBinding.
        // sIncludes already exists from its initializer, because static initializers run in
        // textual order.
        sIncludes.setIncludes(2, new String[]{"view_live_info_header"}, new int[]{15}, new int[]{R.layout.view_live_info_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 16);
        sViewsWithIds.put(R.id.guideline_begin, 17);
        sViewsWithIds.put(R.id.guideline_end, 18);
        sViewsWithIds.put(R.id.group_viewing_guideline_begin, 19);
        sViewsWithIds.put(R.id.group_viewing_guideline_end, 20);
        sViewsWithIds.put(R.id.group_viewing_label_text, 21);
        sViewsWithIds.put(R.id.group_viewing_title_text, 22);
        sViewsWithIds.put(R.id.group_viewing_description_text, 23);
        sViewsWithIds.put(R.id.owner_thumbnail_frame_image, 24);
        sViewsWithIds.put(R.id.group_viewing_user_title_text, 25);
        sViewsWithIds.put(R.id.other_group_viewing_title_text, 26);
        sViewsWithIds.put(R.id.not_public_error_text, 27);
        sViewsWithIds.put(R.id.back_button, 28);
    }

    /**
     * Bit 4 makes the next pass read uiModel from the new model, so replacing the model also moves
     * the LiveData registration. 70 is the same id setVariable() accepts.
     */
    @Override // app.databinding.FragmentLiveInfoBinding
    public void setViewModel(LiveInfoViewModel liveInfoViewModel) {
        this.model = liveInfoViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read after the flags are cleared. A setViewModel() that lands later sets
        // bit 4 again and requests another pass.
        LiveInfoViewModel liveInfoViewModel = this.model;
        // Any of bits 2, 4 or 8 means every uiModel value is recomputed. Bit 1 alone skips this
        // branch and the view writes.
        long modelDirtyFlags = dirtyFlags & 14;
        boolean isLoading;
        Boolean isPublicLiveInfo;
        String title;
        Date liveStartAt;
        String description;
        Date liveEndAt;
        boolean hasPublicState;
        int groupViewingsVisibility;
        String ownerImageUrl;
        String ownerNickname;
        int gvEnabledVisibility;
        int channelVisibility;
        int otherGroupVisibility;
        boolean isRefreshing;
        int addMyListButtonVisibility;
        int otherGroupTitleVisibility;
        List<Content2> contents;
        if (modelDirtyFlags != 0) {
            LiveData<LiveInfoViewModel.UiModel> uiModelData;
            if (liveInfoViewModel != null) {
                uiModelData = liveInfoViewModel.uiModel;
            } else {
                uiModelData = null;
            }
            // This is registered as local field 1, the id that onFieldChange() sends to onChangeModelUiModel.
            updateLiveDataRegistration(1, uiModelData);
            // getValue() is null until the LiveData holds a value. In that case every field below
            // falls back to false or null.
            LiveInfoViewModel.UiModel uiModel = uiModelData != null ? uiModelData.getValue() : null;
            List<LiveGroupViewing> groupViewings;
            boolean isAddChannelInMyList;
            LiveInfoDetail liveInfo;
            boolean enableGroupViewing;
            if (uiModel != null) {
                isRefreshing = uiModel.isRefreshing;
                groupViewings = uiModel.groupViewings;
                isAddChannelInMyList = uiModel.isAddChannelInMyList;
                liveInfo = uiModel.liveInfo;
                contents = uiModel.contents;
                isLoading = uiModel.isLoading;
                isPublicLiveInfo = uiModel.isPublicLiveInfo;
                enableGroupViewing = uiModel.enableGroupViewing;
            } else {
                enableGroupViewing = false;
                isLoading = false;
                isPublicLiveInfo = null;
                contents = null;
                groupViewings = null;
                isAddChannelInMyList = false;
                liveInfo = null;
                isRefreshing = false;
            }
            if (modelDirtyFlags != 0) {
                // This and the later branch bits record the case taken only in the local copy of
                // the flags, because mDirtyFlags was already cleared.
                dirtyFlags |= enableGroupViewing ? 2048L : 1024L;
            }
            // A null list counts as 0 entries, so the group-viewings layer becomes GONE.
            int groupViewingCount = groupViewings != null ? groupViewings.size() : 0;
            boolean gvEnabled;
            ChannelDetail channel;
            LiveOwnerGroupViewing groupViewing;
            if (liveInfo != null) {
                channel = liveInfo.getChannel();
                liveStartAt = liveInfo.getLiveStartAt();
                liveEndAt = liveInfo.getLiveEndAt();
                groupViewing = liveInfo.getGroupViewing();
                description = liveInfo.getDescription();
                title = liveInfo.getTitle();
                gvEnabled = liveInfo.getGvEnabled();
            } else {
                liveStartAt = null;
                title = null;
                liveEndAt = null;
                groupViewing = null;
                description = null;
                channel = null;
                gvEnabled = false;
            }
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags |= gvEnabled ? 524288L : 262144L;
            }
            // isPublicLiveInfo is a Boolean with three states. Null means the state is unknown,
            // and then both the public and not-public views end up GONE.
            hasPublicState = isPublicLiveInfo != null;
            otherGroupVisibility = enableGroupViewing ? 0 : 8;
            if ((dirtyFlags & 14) != 0) {
                if (hasPublicState) {
                    // Bit 131072 is the one tested later before isPublicLiveInfo is unboxed, so it
                    // is set only when the Boolean is non-null.
                    dirtyFlags = dirtyFlags | 32768L | 131072L;
                } else {
                    dirtyFlags = dirtyFlags | 16384L | 65536L;
                }
            }
            boolean hasGroupViewings = groupViewingCount > 0;
            boolean hasChannel = channel != null;
            gvEnabledVisibility = gvEnabled ? 0 : 8;
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags |= hasGroupViewings ? 32L : 16L;
            }
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags |= hasChannel ? 128L : 64L;
            }
            // A missing channel counts as not allowed to add to the list, which hides both list
            // buttons.
            boolean enableToAddMyList = channel != null ? channel.getEnableToAddMyList() : false;
            GroupViewingOwner owner = groupViewing != null ? groupViewing.getOwner() : null;
            groupViewingsVisibility = hasGroupViewings ? 0 : 8;
            channelVisibility = hasChannel ? 0 : 8;
            // Visibilities use View constants 0 VISIBLE, 4 INVISIBLE and 8 GONE. If adding is
            // allowed and the channel is already in the list, the add button gets 4 and the remove
            // button gets 0. If it is not in the list, the two swap. If adding is not allowed,
            // both get 8.
            addMyListButtonVisibility = enableToAddMyList ? (isAddChannelInMyList ? 4 : 0) : 8;
            otherGroupTitleVisibility = enableToAddMyList ? (isAddChannelInMyList ? 0 : 4) : 8;
            String ownerShortNickname;
            if (owner != null) {
                ownerImageUrl = owner.getThumbnailUrl();
                // The owner's nickname is passed through truncateNickname with 9 before it is
                // formatted.
                ownerShortNickname = owner.truncateNickname(9);
            } else {
                ownerShortNickname = null;
                ownerImageUrl = null;
            }
            // The resource string is formatted even without an owner, with a null argument, so the
            // nickname view is written on every model pass.
            ownerNickname = this.userTitleText.getResources().getString(R.string.L_GROUP_VIEWING_OWNER_NICKNAME, ownerShortNickname);
        } else {
            // These defaults are never written to views, because the write block tests the same
            // mask that led here.
            ownerNickname = null;
            otherGroupVisibility = 0;
            gvEnabledVisibility = 0;
            liveStartAt = null;
            title = null;
            liveEndAt = null;
            channelVisibility = 0;
            groupViewingsVisibility = 0;
            isLoading = false;
            isPublicLiveInfo = null;
            contents = null;
            description = null;
            ownerImageUrl = null;
            otherGroupTitleVisibility = 0;
            addMyListButtonVisibility = 0;
            isRefreshing = false;
            hasPublicState = false;
        }
        long publicDirtyFlags = dirtyFlags & 14;
        int publicVisibility;
        if (publicDirtyFlags != 0) {
            boolean isPublic;
            if (hasPublicState) {
                // Unboxing happens only when hasPublicState is true, so a null Boolean never
                // reaches it.
                isPublic = isPublicLiveInfo;
            } else {
                isPublic = false;
            }
            if (publicDirtyFlags != 0) {
                dirtyFlags |= isPublic ? 8192L : 4096L;
            }
            // Example: TRUE gives publicVisibility 0 and notPublicVisibility 8. FALSE gives 8 and
            // 0. Null gives 8 and 8.
            publicVisibility = isPublic ? 0 : 8;
        } else {
            publicVisibility = 0;
        }
        boolean isNotPublic;
        if ((dirtyFlags & 131072L) != 0) {
            // Reached only when bit 131072 was set for a non-null Boolean, so safeUnbox here sees
            // a real value.
            isNotPublic = !ViewDataBinding.safeUnbox(isPublicLiveInfo);
        } else {
            isNotPublic = false;
        }
        long notPublicDirtyFlags = dirtyFlags & 14;
        int notPublicVisibility;
        if (notPublicDirtyFlags != 0) {
            if (!hasPublicState) {
                isNotPublic = false;
            }
            if (notPublicDirtyFlags != 0) {
                dirtyFlags |= isNotPublic ? 512L : 256L;
            }
            notPublicVisibility = isNotPublic ? 0 : 8;
        } else {
            notPublicVisibility = 0;
        }
        // All bound view writes share the 14 mask, so any model, uiModel or setup change rewrites
        // every one of them together.
        if ((dirtyFlags & 14) != 0) {
            this.addMyListButton.setVisibility(addMyListButtonVisibility);
            this.channelButton.setVisibility(channelVisibility);
            // These setters only store values in the header binding. Its views change when
            // executeBindingsOn() runs it at the end of this pass.
            this.dateRangeBinding.setDescription(description);
            this.dateRangeBinding.setEndAt(liveEndAt);
            this.dateRangeBinding.setStartAt(liveStartAt);
            this.dateRangeBinding.setTitle(title);
            BindingAdapters.setVisible(this.groupViewingLabelText, isLoading);
            this.ownerThumbnail.setVisibility(gvEnabledVisibility);
            this.groupBeginGuideline.setVisibility(groupViewingsVisibility);
            this.groupEndGuideline.setVisibility(notPublicVisibility);
            this.userTitleLayout.setVisibility(publicVisibility);
            this.otherGroupLayout.setVisibility(otherGroupVisibility);
            TextViewBindingAdapter.setText(this.userTitleText, ownerNickname);
            BindingAdapters.loadImage(this.ownerIcon, ownerImageUrl, R.drawable.ic_account_circle, null, false);
            this.groupViewingList.setVisibility(publicVisibility);
            // contents may be null when uiModel has no value, and it is passed on as is.
            BindingAdapters.setItems(this.groupViewingList, contents);
            this.otherGroupTitleText.setVisibility(otherGroupTitleVisibility);
            this.refreshLayout.setRefreshing(isRefreshing);
        }
        // Only invalidateAll() sets bit 8, so the grid and offset setup runs on the setup pass and not on each
        // data change.
        if ((dirtyFlags & 8) != 0) {
            // Uses a span count of 2 for this list; the offsets below use the same grid dimension
            // on both axes.
            BindingAdapters.setSpanCount(this.groupViewingRecycler, 2);
            RecyclerView recyclerView = this.groupViewingRecycler;
            BindingAdapters.setItemOffsets(recyclerView, R.dimen.content_item_grid_item_offset, R.dimen.content_item_grid_item_offset);
            BindingAdapters.setItemOffset(this.contentListView, R.dimen.content_item_grid_item_offset);
            RecyclerView recyclerView2 = this.groupViewingList;
            BindingAdapters.setItemOffsets(recyclerView2, R.dimen.content_item_grid_item_offset, R.dimen.content_item_grid_item_offset);
        }
        // Runs the header's pending bindings after the setters above. This also happens when only
        // bit 1 was set.
        executeBindingsOn(this.dateRangeBinding);
    }

    /**
     * Reports pending work if this binding or the included header has any. Only this binding's
     * flags are checked under the lock.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.dateRangeBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variable id 70 is accepted and routed to setViewModel(). Any other id returns false and
     * changes nothing, and a value of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setViewModel((LiveInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 8, which the 14 mask covers, so the next pass recomputes everything. The
     * header is invalidated as well because it keeps its own flags.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.dateRangeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true only for field id 0 on local fields 0 and 1, which tells the library a rebind
     * is needed. Other ids are ignored.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDateRangeBinding((ViewLiveInfoHeaderBinding) object, fieldId);
            case 1:
                return onChangeModelUiModel((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change to the header marks bit 1, which leads only to the header being executed again.
     */
    private boolean onChangeDateRangeBinding(ViewLiveInfoHeaderBinding dateRangeTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A new uiModel value marks bit 2, which is in the 14 mask, so the next pass rereads the value
     * and rewrites the views.
     */
    private boolean onChangeModelUiModel(LiveData<LiveInfoViewModel.UiModel> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Forwards the owner so the header and this binding use the same lifecycle owner.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dateRangeBinding.setLifecycleOwner(lifecycleOwner);
    }
}

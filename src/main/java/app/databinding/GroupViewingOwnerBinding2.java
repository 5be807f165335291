/*
 * Binds a bottom sheet that shows a group-viewing owner and page state taken from a view model.
 * setOwner and setPageModel each store their variable, set a dirty bit and request a rebind. The
 * uiModel LiveData is registered as observed field 0, so changes to its value set another bit
 * through onFieldChange. executeBindings takes the bits and clears them under the lock, reads only
 * what the set bits call for, and then pushes the avatar, nickname text, loading state and
 * visibility to the views. Bit 0x1 is the uiModel value, 0x2 the owner, 0x4 the pageModel and 0x8
 * a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;

import app.ui.callbacks.BindingAdapters;

public class GroupViewingOwnerBinding2 extends BottomSheetLiveGroupViewingUserBinding {

  /**
   * Slots 6 through 13 are views looked up by id, while slot 0 and slots 1 to 5 come from binding
   * tags. The size 14 passed to mapBindings must exceed the highest slot.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_begin, 6);
    sViewsWithIds.put(R.id.guideline_end, 7);
    sViewsWithIds.put(R.id.owner_thumbnail_frame_image, 8);
    sViewsWithIds.put(R.id.add_user_button, 9);
    sViewsWithIds.put(R.id.group_viewing_button, 10);
    sViewsWithIds.put(R.id.close_button, 11);
    sViewsWithIds.put(R.id.recycler_view, 12);
    sViewsWithIds.put(R.id.more_user_button, 13);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.helper.widget.Layer layer;

  public GroupViewingOwnerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private GroupViewingOwnerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields and matches the single uiModel LiveData registered at
    // index 0 in executeBindings.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[9]
      , (android.widget.Button) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.Button) bindings[10]
      , (androidx.constraintlayout.widget.Guideline) bindings[6]
      , (androidx.constraintlayout.widget.Guideline) bindings[7]
      , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
      , (android.widget.Button) bindings[13]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[8]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      );
    // The layer is not passed to the superclass, so this class keeps it as its own field and sets
    // its visibility itself.
    this.layer = (androidx.constraintlayout.helper.widget.Layer) bindings[3];
    this.layer.setTag(null);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.progressBar.setTag(null);
    this.messageText.setTag(null);
    this.avatarImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x8 replaces any earlier bits. Every update block tests a mask that contains
      // 0x8 (0xa, 0xd, or 0x8 itself), so a full invalidate refreshes every view.
      mDirtyFlags = 0x8L;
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
    // Any id other than 18 or 70 leaves the binding untouched and returns false, so the caller can
    // tell the variable was not accepted.
    boolean variableSet = true;
    if (18 == variableId) {
      setOwner((com.braterio.smash.model.GroupViewingOwner) variable);
    } else if (70 == variableId) {
      setPageModel((app.live.viewer.GroupViewingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Index 0 is the only observed field and stands for pageModel.uiModel. Any other index reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangePageModelUiModel((androidx.lifecycle.LiveData<app.live.viewer.GroupViewingViewModel.UiModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePageModelUiModel(androidx.lifecycle.LiveData<app.live.viewer.GroupViewingViewModel.UiModel> PageModelUiModel, int fieldId) {
    // field id 0 means the observed value itself changed
    if (fieldId == 0) {
      synchronized(this) {
        // Marks only the LiveData value as stale. The next pass reruns the 0xd block but skips the
        // 0xa owner block, because 0x1 is not in 0xa.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setOwner(@Nullable com.braterio.smash.model.GroupViewingOwner Owner) {
    this.owner = Owner;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Passes the variable id to any property listeners. requestRebind then schedules
    // executeBindings instead of updating the views at once.
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setPageModel(@Nullable app.live.viewer.GroupViewingViewModel PageModel) {
    // A new view model sets 0x4, which lies inside mask 0xd. The next pass therefore re-reads
    // pageModel.uiModel and moves the LiveData registration to the new instance.
    this.pageModel = PageModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means bits set by a setter during the pass
      // are kept for the next pass. The views are then updated from the local copy outside the
      // lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.braterio.smash.model.GroupViewingOwner owner = this.owner;
    boolean pageModelUiModelGetLiveViewerLiveIsForLoadingSingleLineTextPageModel = false;
    app.live.viewer.GroupViewingViewModel pageModel = this.pageModel;
    java.lang.String ownerTruncateNickname = null;
    java.lang.String ownerTruncateNicknameProgressBarResourcesGetStringRStringLGROUPVIEWINGOWNERNICKNAME = null;
    java.lang.String ownerThumbnailUrl5 = null;
    int androidxDatabindingViewDataBindingSafeUnboxPageModelUiModelFIsAloneViewGONELayer0x40 = 0;
    int androidxDatabindingViewDataBindingSafeUnboxPageModelUiModelFIsAloneViewVISIBILITYGONE = 0;
    androidx.lifecycle.LiveData<app.live.viewer.GroupViewingViewModel.UiModel> pageModelUiModel = null;
    app.live.viewer.GroupViewingViewModel.UiModel pageModelUiModelGetLiveViewerLiveUiModelValue = null;
    boolean pageModelUiModelFIsAlone = false;

    // Runs for an owner change or a full invalidate. With a null owner, the nickname and url stay
    // null, and the string resource is still formatted with a null argument.
    if ((dirtyFlags & 0xaL) != 0) {
      if (owner != null) {
        // read owner.truncateNickname(9)
        ownerTruncateNickname = owner.truncateNickname(9);
        // read owner.thumbnailUrl5
        ownerThumbnailUrl5 = owner.getThumbnailUrl();
      }
      // read Resources.getString(R.string.L_GROUP_VIEWING_OWNER_NICKNAME, owner.truncateNickname(9))
      ownerTruncateNicknameProgressBarResourcesGetStringRStringLGROUPVIEWINGOWNERNICKNAME = messageText.getResources().getString(R.string.L_GROUP_VIEWING_OWNER_NICKNAME, ownerTruncateNickname);
    }
    // Runs on a uiModel value change, a pageModel change or a full invalidate.
    // updateLiveDataRegistration moves the observer from any earlier LiveData to this one, or
    // removes it when this one is null, so later value changes arrive at onFieldChange as field 0.
    if ((dirtyFlags & 0xdL) != 0) {
      // read pageModel.uiModel
      pageModelUiModel = (pageModel != null) ? pageModel.uiModel : null;
      updateLiveDataRegistration(0, pageModelUiModel);

      // read pageModel.uiModel.getValue()
      pageModelUiModelGetLiveViewerLiveUiModelValue = (pageModelUiModel != null) ? pageModelUiModel.getValue() : null;

      // A null value leaves both flags false. Traced through: isAlone true makes the layer GONE
      // and titleText VISIBLE, while isAlone false (including the null case) makes the layer
      // VISIBLE and titleText INVISIBLE.
      if (pageModelUiModelGetLiveViewerLiveUiModelValue != null) {
        // read pageModel.uiModel.getValue().isLoading
        pageModelUiModelGetLiveViewerLiveIsForLoadingSingleLineTextPageModel = pageModelUiModelGetLiveViewerLiveUiModelValue.isLoading;
        // read pageModel.uiModel.getValue().isAlone
        pageModelUiModelFIsAlone = pageModelUiModelGetLiveViewerLiveUiModelValue.isAlone;
      }

      if ((dirtyFlags & 0xdL) != 0) {
        if (pageModelUiModelFIsAlone) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {
        if (pageModelUiModelFIsAlone) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }

      // read pageModel.uiModel.getValue().isAlone ? View.GONE : View.VISIBLE
      androidxDatabindingViewDataBindingSafeUnboxPageModelUiModelFIsAloneViewGONELayer0x40 = ((pageModelUiModelFIsAlone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // read pageModel.uiModel.getValue().isAlone ? View.VISIBLE : View.INVISIBLE
      androidxDatabindingViewDataBindingSafeUnboxPageModelUiModelFIsAloneViewVISIBILITYGONE = ((pageModelUiModelFIsAlone) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // These three view updates use the same 0xd mask as the read block above, so they always run
    // with freshly computed values.
    if ((dirtyFlags & 0xdL) != 0) {
      this.layer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPageModelUiModelFIsAloneViewGONELayer0x40);
      BindingAdapters.bindLoading(this.progressBar, pageModelUiModelGetLiveViewerLiveIsForLoadingSingleLineTextPageModel);
      this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPageModelUiModelFIsAloneViewVISIBILITYGONE);
    }
    // Insets depend on no variable, so they are applied only on a full invalidate, which the
    // constructor triggers.
    if ((dirtyFlags & 0x8L) != 0) {
      BindingAdapters.applyInsets(this.rootLayout, false, false, false, true);
    }
    // The avatar and message text refresh together whenever the owner changes. With a null owner,
    // loadImage receives a null url along with R.drawable.ic_account_circle.
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.loadImage(this.avatarImage, ownerThumbnailUrl5, R.drawable.ic_account_circle, null, false);
      TextViewBindingAdapter.setText(this.messageText, ownerTruncateNicknameProgressBarResourcesGetStringRStringLGROUPVIEWINGOWNERNICKNAME);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

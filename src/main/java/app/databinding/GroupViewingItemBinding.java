/*
 * Binds a header layout that has no data variables. The public constructor walks the root view
 * once and fills a nine-slot array with its views, and the private one hands those views to the
 * superclass as typed fields. sViewsWithIds gives the slot for each view found by id, and slot 0
 * holds the root layout. Because nothing is bound, each binding pass only sets the single
 * invalidate bit and then clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.braterio.smash.R;

public class GroupViewingItemBinding extends ViewLiveViewerHeaderBinding {

  /**
   * Maps view ids to slots 1 through 8 of the array that mapBindings fills. The size 9 passed in
   * the public constructor must stay one larger than the highest slot here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_begin, 1);
    sViewsWithIds.put(R.id.guideline_end, 2);
    sViewsWithIds.put(R.id.header_content_group, 3);
    sViewsWithIds.put(R.id.thumbnail_image_layout, 4);
    sViewsWithIds.put(R.id.thumbnail_image, 5);
    sViewsWithIds.put(R.id.live_label_text, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.sub_title_text, 8);
  }

  public GroupViewingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private GroupViewingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields: this binding registers no LiveData or observable
    // fields.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.Guideline) bindings[1]
      , (androidx.constraintlayout.widget.Guideline) bindings[2]
      , (androidx.constraintlayout.widget.Group) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (com.braterio.smash.feature.common.widget.EmojiMaterialTextView) bindings[8]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
      , (com.google.android.material.card.MaterialCardView) bindings[4]
      , (com.braterio.smash.feature.common.widget.EmojiMaterialTextView) bindings[7]
      );
    // Clears the tag the root layout carried for binding lookup, then stores this binding under
    // R.id.dataBinding so the root view can return it later.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit this layout uses. Any nonzero value makes hasPendingBindings
      // report true until executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}

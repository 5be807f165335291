/*
 * Exposes two image views and the root ConstraintLayout of a two-image layout. There are no
 * variables to bind, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterio.smash.R;

public class ImagePairBinding extends ViewImageSlideShowBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // image2 takes slot 1 and image1 takes slot 2; slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.image2, 1);
    sViewsWithIds.put(R.id.image1, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public ImagePairBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ImagePairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first image argument is slot 2 (image1) and the second is slot 1 (image2).
    super(bindingComponent, root, 0, (ImageView) bindings[2],
      (ImageView) bindings[1]);
    // rootLayout is a field of this class, not the parent, so it is assigned after super returns.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      return false;
    }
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
    // Clearing the flag is the whole of a rebind here.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}

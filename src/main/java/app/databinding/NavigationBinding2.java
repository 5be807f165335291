/*
 * Wraps a NavigationView inside a FrameLayout root and applies window insets to that root through
 * BindingAdapters on a full invalidation. No variables or observed fields exist, so bit 0x1, set
 * by invalidateAll, is the only trigger for work in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.braterio.smash.R;

import app.ui.callbacks.BindingAdapters;

public class NavigationBinding2 extends BottomSheetMenuBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The NavigationView is found by id in slot 1; the root in slot 0 is found by its tag.
    sViewsWithIds.put(R.id.navigation_view, 1);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long dirtyFlags = -1L;

  public NavigationBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private NavigationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (NavigationView) bindings[1]);
    rootLayout = (FrameLayout) bindings[0];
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
    long dirtyFlags;
    // The snapshot and clear happen under the lock so a concurrent invalidateAll is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Insets are applied only when invalidateAll has set 0x1 since the last pass.
    if ((dirtyFlags & 0x1L) != 0) {
        BindingAdapters.applyWindowInsets(this.rootLayout, false, false, false, true);
    }
  }
}

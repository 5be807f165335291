/*
 * Binds a tutorial dialog layout that has no data variables. The public constructor fills a
 * five-slot view array from the root; the superclass receives the button, the two texts and the
 * image, and the container is kept here. Since nothing is bound, each pass only sets and clears a
 * single invalidate bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.braterio.smash.R;

public class TutorialBinding2 extends DialogPickTutorialBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 1 to 4, and slot 0 is the root container, so mapBindings gets a size of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.description_text, 2);
    sViewsWithIds.put(R.id.tutorial_image, 3);
    sViewsWithIds.put(R.id.close_button, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public TutorialBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TutorialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      );
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used. It keeps hasPendingBindings true until executeBindings clears
      // it.
      mDirtyFlags = 0x1L;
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
    // This layout has no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is read from or written to the views. Clearing the flags under the lock is the whole
    // of each pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

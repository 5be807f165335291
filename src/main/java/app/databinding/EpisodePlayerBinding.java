/*
 * Holds view references for a viewer header layout that has no binding variables and no observed
 * fields, so a rebind only clears its pending flag. The views are pulled from the inflated
 * hierarchy once in the constructor and handed to the parent class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerProgressView;

public class EpisodePlayerBinding extends ViewViewerHeaderBinding {
  /**
   * Slots 1 to 10 are found by id; slot 0, the root layout, is found by its tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_begin, 1);
    sViewsWithIds.put(R.id.guideline_end, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.play_time_text, 4);
    sViewsWithIds.put(R.id.seek_balloon, 5);
    sViewsWithIds.put(R.id.header_content_group, 6);
    sViewsWithIds.put(R.id.thumbnail_image_layout, 7);
    sViewsWithIds.put(R.id.thumbnail_image, 8);
    sViewsWithIds.put(R.id.title_text, 9);
    sViewsWithIds.put(R.id.sub_title_text, 10);
  }

  /**
   * A single bit, 0x1, means a rebind is pending; -1 keeps it pending until invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public EpisodePlayerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private EpisodePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, since onFieldChange never tracks anything.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
      (Guideline) bindings[1], (Guideline) bindings[2], (Group) bindings[6], (TextView) bindings[4],
      (EpisodeViewerProgressView) bindings[3], (TextView) bindings[5], (EmojiMaterialTextView) bindings[10],
      (ShapeableImageView) bindings[8], (MaterialCardView) bindings[7], (EmojiMaterialTextView) bindings[9]);
    // Cleared because the root was located by tag rather than by id.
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
    // Nothing is observed, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate; clearing the flags makes hasPendingBindings return
    // false afterwards.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}

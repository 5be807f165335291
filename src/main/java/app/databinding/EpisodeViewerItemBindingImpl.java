/*
 * Binds an episode viewer item layout that has no variables. The constructor finds the layout's
 * seven views, hands them to the parent and schedules one binding pass. Nothing here writes to a
 * view, so each pass only clears the dirty bit, which keeps hasPendingBindings accurate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerProgressView;

public class EpisodeViewerItemBindingImpl extends ViewPickViewerHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 of the bindings array are found through this id map; slot 0 is not listed,
        // and mapBindings is sized for seven slots to cover 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_begin, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.thumbnail_image, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.sub_title_text, 6);
    }

    public EpisodeViewerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private EpisodeViewerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (EpisodeViewerProgressView) bindings[3]
            , (EmojiMaterialTextView) bindings[6]
            , (ShapeableImageView) bindings[4]
            , (EmojiMaterialTextView) bindings[5]
            );
        // Clears the root layout's tag after mapBindings has found it. The next line stores this
        // binding on the root view under R.id.dataBinding so it can be looked up from that view
        // later.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit this layout uses; while it is set,
                // hasPendingBindings returns true.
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
        // There is nothing to bind, so the pass just resets the flags under the same lock the
        // writers use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

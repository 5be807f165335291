/*
 * Binds a tutorial dialog layout with an image, a description and two buttons. It has no variables
 * and no observed fields, so the binding only maps the views and tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterio.smash.R;

public class TutorialBindingImpl extends DialogLiveGroupViewingTutorialBinding {

    /**
     * Slot 0 is the root ConstraintLayout, and these four views sit in slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_image, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.live_info_button, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TutorialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots are the root plus the four views that have ids only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the super constructor.
    private TutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed-field slots. The views are passed in the order the superclass
        // constructor takes them, not by slot.
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (TextView) bindings[2],
                (Button) bindings[3],
                (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There is nothing to bind, so this only clears what invalidateAll set.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    /**
     * Bit 1 keeps hasPendingBindings true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Binds the image quality bottom sheet, which has no variables and observes nothing. Its only work
 * is applying window insets to the root layout on a full bind: invalidateAll sets the single dirty
 * bit, and executeBindings clears it and calls applyWindowInsets when it was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;

public class ImageQualityBinding extends BottomSheetImageQualityBinding {

    /**
     * Maps four untagged views to slots 1 to 4; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long dataDirtyFlags = -1;

    static {
        viewIds.put(R.id.image_quality_text, 1);
        viewIds.put(R.id.recycler_view, 2);
        viewIds.put(R.id.image_quality_description_text, 3);
        viewIds.put(R.id.close_button, 4);
    }

    public ImageQualityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ImageQualityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                dataDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dataDirtyFlags != 0) {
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
        long dataDirtyFlags = 0;
        synchronized(this) {
            dataDirtyFlags = this.dataDirtyFlags;
            this.dataDirtyFlags = 0;
        }
        if ((dataDirtyFlags & 0x1L) != 0) {
            // Runs only after invalidateAll; true is passed only in the last of the four flag
            // positions.
            BindingAdapters.applyWindowInsets(this.rootLayout, false, false, false, true);
        }
    }
}

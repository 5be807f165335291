/*
 * Holds the views of a card layout that has no bound variables. The binding only locates the
 * views, and executeBindings just clears dirtyFlags, so hasPendingBindings is true only between an
 * invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;

public class NotEnterBinding extends ViewNotEnterGroupViewingBinding {
    /**
     * Four views are found by id and fill slots 1 to 4 of the five-slot array from mapBindings.
     * Slot 0 is the cardView root.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.not_enter_group_viewing_button, 4);
        viewIds.put(R.id.not_enter_title_description, 3);
        viewIds.put(R.id.not_enter_title_text, 2);
        viewIds.put(R.id.thumbnail_image, 1);
    }
    public long dirtyFlags = -1L;

    public NotEnterBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5, null, viewIds));
    }

    private NotEnterBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Only cardView has its tag cleared; the other views come from viewIds.
        super(component, rootView, 0, (MaterialCardView) bindings[0], (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (ShapeableImageView) bindings[1]);
        this.cardView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id, so callers can tell that no variable was applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, which is enough to make hasPendingBindings true until the next
            // pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        return false;
    }
}

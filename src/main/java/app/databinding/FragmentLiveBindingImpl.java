/*
 * Builds the concrete live binding. The static viewIds table maps each view ID to a slot, the
 * public constructor has ViewDataBinding.mapBindings fill a 26-slot array from the root view, and
 * the private constructor casts slots 1 to 25 into the base class fields. dirtyFlags tracks
 * pending work: invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to
 * 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.smash.feature.common.view.LiveStandbyCountdownView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.braterio.smash.R;

/**
 * Binds the live comment and pick layout. It has no variables, so a binding pass has nothing to
 * set.
 */
public class FragmentLiveBindingImpl extends FragmentLiveBinding {
    /**
     * Slot numbers must match the indexes the private constructor casts. R.id.comment_card maps to
     * 1, so bindings[1] becomes commentCard. Changing a number here without changing the cast
     * there gives a ClassCastException for a mismatched type, or a wrongly wired field for a
     * matching one.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.comment_card, 1);
        viewIds.put(R.id.comment_container, 2);
        viewIds.put(R.id.comment_edit, 3);
        viewIds.put(R.id.comment_layout, 4);
        viewIds.put(R.id.comment_list, 5);
        viewIds.put(R.id.loading_pick_group, 6);
        viewIds.put(R.id.new_comment_label, 7);
        viewIds.put(R.id.pick_comment_input_button, 8);
        viewIds.put(R.id.pick_image, 9);
        viewIds.put(R.id.pick_image_container, 10);
        viewIds.put(R.id.pick_share_button, 11);
        viewIds.put(R.id.send_button, 12);
        viewIds.put(R.id.player_view, 13);
        viewIds.put(R.id.touch_area, 14);
        viewIds.put(R.id.quick_comment_list, 15);
        viewIds.put(R.id.close_button, 16);
        viewIds.put(R.id.settings_button, 17);
        viewIds.put(R.id.menu_button, 18);
        viewIds.put(R.id.live_info_button, 19);
        viewIds.put(R.id.pick_button, 20);
        viewIds.put(R.id.group_viewing_user_button, 21);
        viewIds.put(R.id.group_viewing_button, 22);
        viewIds.put(R.id.group_viewing_badge, 23);
        viewIds.put(R.id.standby_countdown, 24);
        viewIds.put(R.id.subscription_button, 25);
    }
    /**
     * Starts at -1, with all bits set, so the binding already counts as pending before the
     * constructor's invalidateAll sets it to 1. Any nonzero value means pending.
     */
    public long dirtyFlags = -1L;

    /**
     * The array is sized by 26, so that count must exceed the largest slot in viewIds, 25, with
     * slot 0 taken by the root.
     */
    public FragmentLiveBindingImpl(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Slot 0 is the root and the others come from viewIds.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 26, null, viewIds));
    }

    /**
     * Slot 0, the root, is not handed to the base class, and localFieldCount is 0 because nothing
     * is observed.
     */
    private FragmentLiveBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (MaterialCardView) bindings[1], (View) bindings[2], (EditText) bindings[3], (TextInputLayout) bindings[4], (RecyclerView) bindings[5], (Group) bindings[6], (MaterialCardView) bindings[7], (Button) bindings[8], (ImageView) bindings[9], (View) bindings[10], (Button) bindings[11], (Button) bindings[12], (PlayerView) bindings[13], (View) bindings[14], (RecyclerView) bindings[15], (Button) bindings[16], (Button) bindings[17], (Button) bindings[18], (Button) bindings[19], (Button) bindings[20], (Button) bindings[21], (Button) bindings[22], (TextView) bindings[23], (LiveStandbyCountdownView) bindings[24], (Button) bindings[25]);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return this same
        // object for that view later.
        rootView.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so a first pass runs even though it only
        // resets the flags.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // This only clears the flags, so hasPendingBindings returns false after a pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so another thread sees the latest value.
        // Right after construction it returns true, and after executeBindings it returns false.
        synchronized (this) {
            if(this.dirtyFlags != 0L) {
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
    public void invalidateAll() {
        synchronized (this) {
            // 1 is enough here because only zero versus nonzero is ever tested.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        // With no observed fields, no field change can require a rebind.
        return false;
    }
}

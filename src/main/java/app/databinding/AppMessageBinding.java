/*
 * Binds an AppMessage onto a dialog layout. The constructor collects the views, clears their tags
 * and schedules a first rebind. setMessage, reached directly or through setVariable, stores the
 * message, sets a dirty bit and asks for a rebind. executeBindings later reads the action text and
 * image URL, then updates the button and the icon. The long mDirtyFlags mask, guarded by the
 * instance lock, records which inputs changed since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.model.AppMessage;

public class AppMessageBinding extends DialogAppMessagingBinding {
    /**
     * Puts the never-show and close buttons at indexes 3 and 4 of the array that mapBindings
     * fills, so the private constructor can pick them out by index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.braterio.smash.R.id.never_show_button, 3);
        sViewsWithIds.put(com.braterio.smash.R.id.close_button, 4);
    }
    public final ScrollView scrollView;

    public AppMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: indexes 0 to 2 hold the scroll view, icon and button; 3 and 4
        // hold the buttons mapped by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AppMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (ImageView) bindings[1], (Button) bindings[4],
                (Button) bindings[3]);
        this.button.setTag(null);
        this.icon.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the root can lead back
        // to it.
        root.setTag(com.braterio.smash.R.id.dataBinding, this);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first pass runs
        // with a known non-zero mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; setMessage adds bit 0x1.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and nothing changes.
        if (2 == variableId) {
            setMessage((AppMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(AppMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setMessage that runs during this pass
            // sets bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppMessage message = mMessage;
        String messageActionText = null;
        String messageImageUrl = null;

        // Mask 0x3 covers both bits: a fresh binding followed by setMessage holds 0x3, and either
        // bit alone is enough to rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                if (message != null) {
                    // read message.imageUrl
                    messageImageUrl = message.getImageUrl();
                    // read message.actionText
                    messageActionText = message.getActionText();
                }
        }
        if ((0x3L & dirtyFlags) != 0) {
            // With a null message both values stay null, so the button text is cleared and
            // loadImage gets a null URL.
            TextViewBindingAdapter.setText(this.button, messageActionText);
            BindingAdapters.loadImage(this.icon, messageImageUrl, null, null, false);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}

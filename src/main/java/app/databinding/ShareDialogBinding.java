/*
 * Binds a dialog's title text. setTitle stores the string, sets bit 1 and requests a rebind.
 * executeBindings then writes either that title or a default string resource into emptyText. Bit 2
 * comes from invalidateAll, so mask 3 covers both a new title and a full refresh. The button,
 * progress bar and list are passed to the superclass but are not updated here.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ShareRecyclerView;

public class ShareDialogBinding extends DialogShareBinding{

    /**
     * Slots 2 to 4 are found by id. Slot 0 is rootLayout and slot 1 is emptyText; the constructor
     * clears the tags of both.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.close_button, 3);
        viewIds.put(R.id.loading, 4);
        viewIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ShareDialogBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5, null, viewIds));
    }

    private ShareDialogBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (Button) bindings[3], (ContentLoadingProgressBar) bindings[4], (ShareRecyclerView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        boolean empty = false;
        String emptyTitleString = null;
        long titleFlags = dirtyFlags & 3L;
        if(titleFlags != 0) {
            // TextUtils.isEmpty treats null and "" alike. Example: a title of "" or null shows the
            // L_SHARE_TITLE_DEFAULT string, while "Share" is shown as is.
            empty = TextUtils.isEmpty(title);
            if(titleFlags != 0) {
                dirtyFlags |= empty ? 8L : 4L;
            }
        }
        if((dirtyFlags & 3L) != 0) {
            // The default string is read through emptyText's Resources, so it follows that view's
            // configuration.
            emptyTitleString = empty ? this.emptyText.getResources().getString(R.string.L_SHARE_TITLE_DEFAULT) : title;
        }
        if((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, emptyTitleString);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (67 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Bit 2 is set only here, so the text is resolved on the first bind even if setTitle is
        // never called.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        return false;
    }
}

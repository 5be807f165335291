/*
 * Binds two string variables, title and subtitle, to two text views: title goes to label and
 * subtitle to subtitleView. Each setter sets its own dirty bit, so a pass updates only the text
 * whose value changed, while invalidateAll refreshes both.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;

public class TitleSubtitleBinding extends ItemCopyrightLicenseBinding {

    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    /**
     * Bit layout: 0x1 title changed, 0x2 subtitle changed, 0x4 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // label comes from slot 1 through the base class, and subtitleView from slot 2.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // BR id of the subtitle variable
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // BR id of the title variable
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a setter call during binding is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // For example, after only setSubtitle the flags are 0x2: the 6 mask matches and the 5 mask
        // does not, so only subtitleView is rebound.
        long titleFlags = dirtyFlags & 5L;
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(label, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the subtitle variable id and 35 the title id; other ids return false.
        if (34 == variableId) {
            setSubtitle((String) variable);
        } else if (35 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in both the 5 and 6 masks, so both texts are rebound.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}

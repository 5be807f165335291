/*
 * Binds a row that has two texts, a check box and a click listener. Each setter stores its value,
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes the accumulated
 * bits and updates only the views whose mask they hit. The text from setTitle fills subtitleText
 * and hides that view when it is empty. The text from setSubtitle fills titleText, the Boolean
 * drives the check box, and the listener goes on the root layout.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;

public class CheckRowBinding extends ItemRadioButtonCellBinding  {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public CheckRowBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers bindings[0] root, [1] titleText, [2] subtitleText and [3] checkBox,
        // in the order the super call casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private CheckRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x10 is in every mask tested in executeBindings(), so a full rebind sets text, visibility, check state and
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        // Each id here matches the id its setter sends to notifyPropertyChanged. A value of the
        // wrong type makes the cast throw, and an unknown id returns false.
        if (22 == variableId) {
            setChecked((Boolean) variable);
        } else if (48 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else if (65 == variableId) {
            setTitle((String) variable);
        } else if (67 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setChecked(Boolean Checked) {
        // The Boolean may be null. executeBindings unboxes a null as false.
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setOnClick(View.OnClickListener OnClick) {
        this.clickListener = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        // The title is stored in description, which executeBindings writes into subtitleText under
        // mask 0x12.
        this.description = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        // The subtitle is stored in label, which executeBindings writes into titleText under mask
        // 0x11.
        this.label = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.String description = this.description;
        java.lang.Boolean checked = this.checked;
        View.OnClickListener clickListener = this.clickListener;
        boolean checkedUnbox = false;
        boolean descriptionEmpty = false;
        int subtitleTextVisibility = 0;

        // The mask 0x12 means description changed (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

                // read descriptionEmpty
                descriptionEmpty = TextUtils.isEmpty(description);
            if((dirtyFlags & 0x12L) != 0) {
                if(descriptionEmpty) {
                        // The bits 0x40 and 0x20 are set only in the local copy, and this method
                        // does not test them again.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read descriptionEmpty ? View.GONE : View.VISIBLE
                subtitleTextVisibility = descriptionEmpty ? 0x8 : 0x0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns a null Boolean into false, so setChecked(null) leaves the box
                // unchecked.
                checkedUnbox = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            CompoundButton button = this.checkBox;
            // The comparison skips the setChecked call when the box already shows the value.
            if (button.isChecked() != checkedUnbox) {
                button.setChecked(checkedUnbox);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The listener goes on the whole row. A null listener clears the one set before.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: when description is "" or null, descriptionEmpty is true, so subtitleText
            // gets empty text and visibility 0x8 (GONE). When it is "Hi", the view gets "Hi" and
            // visibility 0x0.
            TextViewBindingAdapter.setText(this.subtitleText, description);
            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        // The mask 0x11 means label changed (0x1) or a full rebind, so titleText is refreshed on
        // its own bit alone.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
    }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): description
        flag 2 (0x4L): checked
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): descriptionEmpty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): descriptionEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}

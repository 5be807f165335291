/*
 * Binds one subscription-plan row from four strings. Each setter stores its value, marks one
 * dirtyFlags bit and requests a rebind, and executeBindings updates only the views whose bits are
 * set. Bit 1 drives labelText's text and visibility, bit 2 paymentLayout's visibility and
 * valueText, bit 4 detailText and bit 8 the button text. Bit 16, from invalidateAll, is in every
 * mask. Setters write fields with other names: setFirstText writes thirdTextField, setThirdText
 * writes extraText and setFourthText writes firstText.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;

public class SubscriptionBinding extends ItemSubscriptionPlanBinding {
    /**
     * Slots 6 and 7 are found by id. Slot 0 is planLayout and slot 2 is paymentLayout; the
     * constructor clears their tags along with those of the other bound views.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.payment_method_text, 7);
        viewIds.put(R.id.subscription_plan_text, 6);
    }
    @NonNull
    public final ConstraintLayout paymentLayout;
    @NonNull
    public final ConstraintLayout planLayout;
    public long dirtyFlags = -1L;

    public SubscriptionBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, null, viewIds));
    }

    private SubscriptionBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (Button) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[6]);
        this.button.setTag(null);
        this.planLayout = (ConstraintLayout) bindings[0];
        this.planLayout.setTag(null);
        this.paymentLayout = (ConstraintLayout) bindings[2];
        this.paymentLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Bit 1: an empty value also hides labelText.
     */
    @Override
    public void setFirstText(@Nullable String firstText) {
        this.thirdTextField = firstText;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Bit 2: an empty value hides the whole paymentLayout, not only valueText.
     */
    @Override
    public void setSecondText(@Nullable String secondText) {
        this.secondTextField = secondText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public void setThirdText(@Nullable String thirdText) {
        this.extraText = thirdText;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public void setFourthText(@Nullable String fourthText) {
        this.firstText = fourthText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String firstText = this.thirdTextField;
        String secondText = this.secondTextField;
        String fourthText = this.firstText;
        String thirdText = this.extraText;
        int paymentVisibility = 0;
        int firstTextVisible;
        long firstFlags = dirtyFlags & 17L;
        if(firstFlags != 0) {
            // Example: a null or empty first text is written to labelText and its visibility is
            // set to 8 (gone); "Monthly" is shown with visibility 0.
            boolean firstTextEmpty = TextUtils.isEmpty(firstText);
            if(firstFlags != 0) {
                dirtyFlags |= (firstTextEmpty ? 256L : 128L);
            }
            firstTextVisible = firstTextEmpty ? 8 : 0;
        }
        else {
            firstTextVisible = 0;
        }
        long secondFlags = dirtyFlags & 18L;
        if(secondFlags != 0) {
            boolean secondTextEmpty = TextUtils.isEmpty(secondText);
            if(secondFlags != 0) {
                dirtyFlags |= (secondTextEmpty ? 64L : 32L);
            }
            // paymentVisibility keeps its default of 0 when bits 2 and 16 are both clear. It is
            // not applied in that case, because the same mask guards the setVisibility call.
            paymentVisibility = !secondTextEmpty ? 0 : 8;
        }
        long fourthFlags = dirtyFlags & 20L;
        // Mask 24 is bits 8 and 16. The button text is set as given, even when it is empty.
        if((dirtyFlags & 24L) != 0) {
            TextViewBindingAdapter.setText(this.button, thirdText);
        }
        if((dirtyFlags & 18L) != 0) {
            this.paymentLayout.setVisibility(paymentVisibility);
            TextViewBindingAdapter.setText(this.valueText, secondText);
        }
        if((dirtyFlags & 17L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, firstText);
            this.labelText.setVisibility(firstTextVisible);
        }
        // fourthFlags holds bits 4 and 16, so detailText is updated only after setFourthText or a
        // full invalidation.
        if(fourthFlags != 0) {
            TextViewBindingAdapter.setText(this.detailText, fourthText);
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
        if (1 == variableId) {
            setFirstText((String) variable);
        } else if (52 == variableId) {
            setSecondText((String) variable);
        } else if (53 == variableId) {
            setThirdText((String) variable);
        } else if (64 == variableId) {
            setFourthText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        // No observable fields are registered, so field changes are never handled.
        return false;
    }
}

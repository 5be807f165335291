/*
 * Binds the subscription offer bottom sheet to one SubscriptionPlan variable. setPlan stores the
 * plan in a public field, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * When either bit is set, executeBindings formats three texts from the plan's price notation and
 * free trial count. Window insets are applied to the root only when bit 0x2 is set. Nothing is
 * observed, so new text comes only through setPlan or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.callbacks.BindingAdapters;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.R;
import com.braterio.smash.model.SubscriptionPlan;

public class SubscriptionPlanBinding2 extends app.databinding.BottomSheetSubscriptionOfferBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is the plan and 0x2 a full bind; the value starts as -1 until the constructor's
     * invalidateAll sets 0x2.
     */
    public long dataDirtyFlags = -1;

    static {
        // Untagged views go in slots 4 to 8; slots 1 to 3 hold the tagged text views whose tags
        // the constructor clears.
        viewIds.put(R.id.cancel_anytime_ok_text, 4);
        viewIds.put(R.id.subscribe_button, 5);
        viewIds.put(R.id.title_text, 6);
        viewIds.put(R.id.restore_button, 7);
        viewIds.put(R.id.close_button, 8);
    }

    public SubscriptionPlanBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private SubscriptionPlanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (Button) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (Button) bindings[7]
            , (MaterialCardView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.descriptionText.setTag(null);
        this.freeMonthText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subscribeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but the text mask 0x3 includes it, so a full bind also rewrites
                // the three texts.
                dataDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 63 is the plan's variable id; any other id returns false.
        if (63 == variableId) {
            setPlan((SubscriptionPlan) variable);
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
    public void setPlan(SubscriptionPlan Plan) {
        // The field is public. Assigning it directly skips the dirty bit and schedules no rebind,
        // so the texts change only through this setter or a full bind.
        this.plan = Plan;
        synchronized(this) {
            dataDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized(this) {
            dataDirtyFlags = this.dataDirtyFlags;
            this.dataDirtyFlags = 0;
        }
        SubscriptionPlan plan = this.plan;
        // Either bit selects the text group: after setPlan alone the flags are 0x1, and 0x1 & 0x3
        // is nonzero.
        long planDirtyFlags = dataDirtyFlags & 0x3L;
        String planPriceNotation = null;
        String descriptionString = null;
        String freeMonthString = null;
        String subscribeString = null;

        if (planDirtyFlags != 0) {
            int planFreeTrial;
            if (plan != null) {
                planPriceNotation = plan.getPriceNotation();
                planFreeTrial = plan.getFreeTrial();
            } else {
                // A null plan gives a free trial of 0 and a null price notation. Both are still
                // passed as format arguments, so all three texts are rewritten.
                planFreeTrial = 0;
            }
            descriptionString = this.descriptionText.getResources()
                    .getString(R.string.L_OFFER_SUBSCRIPTION_SUBSCRIPTION_DESCRIPTION, planPriceNotation);
            subscribeString = this.subscribeText.getResources()
                    .getString(R.string.L_OFFER_SUBSCRIPTION_SUBSCRIBE, planPriceNotation);
            // The count is boxed to fill the string's format argument; a plan with a free trial of
            // 1 passes Integer 1.
            freeMonthString = this.freeMonthText.getResources()
                    .getString(R.string.L_OFFER_SUBSCRIPTION_FREE_MONTH, Integer.valueOf(planFreeTrial));
        }
        if (planDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionString);
            TextViewBindingAdapter.setText(this.freeMonthText, freeMonthString);
            TextViewBindingAdapter.setText(this.subscribeText, subscribeString);
        }
        if ((dataDirtyFlags & 0x2L) != 0) {
            // Insets are applied only on a full bind, not after setPlan.
            BindingAdapters.applyWindowInsets(this.rootLayout, false, false, false, true);
        }
    }

    /**
     * The plan as this binding stores it.
     */
    public SubscriptionPlan plan;

    /**
     * Returns the field that setPlan writes and executeBindings reads.
     */
    @Override
    public SubscriptionPlan getPlan() {
        return plan;
    }
}

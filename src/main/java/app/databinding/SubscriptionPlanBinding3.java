/*
 * Binds the subscription plan list screen. setListModel() stores a SubscriptionPlanViewModel and
 * sets bit 2. executeBindings() registers that model's uiState LiveData as local field 0, so later
 * changes return through onFieldChange() as bit 1. Each pass with any of bits 1, 2 or 4 sets the
 * progress bar from isLoading and shows the title only for a duplication plan. The setup pass from
 * invalidateAll() also fills the title text and adds an inset divider decoration to the list.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import kotlin.jvm.internal.Intrinsics;

import app.subscription.settings.listeners.SubscriptionPlanViewModel;
import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.R;

/**
 * Dirty bits: 1 uiState LiveData changed, 2 list model replaced, 4 one-time setup set by invalidateAll(). Mask
 * 7 covers all three.
 */
public class SubscriptionPlanBinding3 extends FragmentSubscriptionPlanBinding {
    /**
     * Slot 4 holds the FAQ button, which carries no binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    /**
     * Slot 0 root layout, kept here so its tag can be cleared.
     */
    public final FrameLayout frameLayout;

    static {
        sViewsWithIds.put(R.id.faq_button, 4);
    }

    public SubscriptionPlanBinding3(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views once and hands them to the main constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private SubscriptionPlanBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 matches the single uiState registration.
        super(bindingComponent, view, 1, (TextView) bindings[1], (Button) bindings[4], (ContentLoadingProgressBar) bindings[3], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.FragmentSubscriptionPlanBinding
    public void setListModel(SubscriptionPlanViewModel subscriptionPlanViewModel) {
        // Bit 2 makes the next pass read uiState from the new model. 70 is the same id
        // setVariable() accepts.
        this.model = subscriptionPlanViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubscriptionPlanViewModel subscriptionPlanViewModel = this.model;
        long modelDirtyFlags = dirtyFlags & 7;
        // Starts as VISIBLE (0) and becomes GONE (8) only when the pass finds no duplication plan.
        int titleVisibility = 0;
        boolean isLoading;
        if (modelDirtyFlags != 0) {
            LiveData<SubscriptionPlanViewModel.UiModel> uiState = subscriptionPlanViewModel != null ? subscriptionPlanViewModel.uiState : null;
            // This is local field 0, which onFieldChange() routes to onChangeListModelUiState.
            updateLiveDataRegistration(0, uiState);
            // A null model or a LiveData without a value gives no uiModel, so loading is false and
            // the title is hidden.
            SubscriptionPlanViewModel.UiModel uiModel = uiState != null ? uiState.getValue() : null;
            boolean isDuplicationPlan;
            if (uiModel != null) {
                isLoading = uiModel.isLoading;
                isDuplicationPlan = uiModel.isDuplicationPlan;
            } else {
                isDuplicationPlan = false;
                isLoading = false;
            }
            if (modelDirtyFlags != 0) {
                // The branch bits go only into the local copy of the flags.
                dirtyFlags |= isDuplicationPlan ? 16L : 8L;
            }
            if (!isDuplicationPlan) {
                titleVisibility = 8;
            }
        } else {
            isLoading = false;
        }
        if ((7 & dirtyFlags) != 0) {
            this.titleView.setVisibility(titleVisibility);
            BindingAdapters.setVisible(this.progressBar, isLoading);
        }
        // Only invalidateAll() sets bit 4, so the title text and the divider decoration are applied on that
        // pass and not on each data change.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setFormattedText(this.titleView, R.string.L_SUBSCRIPTION_PLAN_DUPLICATION_ALERT);
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNullParameter(recyclerView, "<this>");
            // Orientation 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows.
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(recyclerView.getContext(), 1);
            Drawable drawable = recyclerView.getResources().getDrawable(R.drawable.divider_default, null);
            int dimensionPixelSize = recyclerView.getResources().getDimensionPixelSize(R.dimen.padding_16do);
            int dimensionPixelSize2 = recyclerView.getResources().getDimensionPixelSize(R.dimen.padding_16do);
            // The divider drawable is inset by padding_16do on the left and right and by 0 on the
            // top and bottom.
            dividerDecoration.setDrawable(new InsetDrawable(drawable, dimensionPixelSize, 0, dimensionPixelSize2, 0));
            recyclerView.addItemDecoration(dividerDecoration);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 70 is accepted; any other id returns false and changes nothing.
        if (70 == variableId) {
            setListModel((SubscriptionPlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending flags with 4. Since mask 7 includes 4, the same pass also reapplies
            // the title visibility and the loading state.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the uiState LiveData, is handled; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeListModelUiState((LiveData) object, fieldId);
    }

    private boolean onChangeListModelUiState(LiveData<SubscriptionPlanViewModel.UiModel> liveData, int fieldId) {
        // Returns true for field id 0 and marks bit 1, which makes the next pass reread uiState.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}

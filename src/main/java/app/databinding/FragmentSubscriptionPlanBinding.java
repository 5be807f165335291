/*
 * Holds typed references to the subscription plan list screen's views and its nullable
 * SubscriptionPlanViewModel. The constructor passes the binding basics to ViewDataBinding and
 * keeps all four views it receives. The model is set through the abstract setListModel and read
 * back by getListModel from the public model field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.subscription.settings.listeners.SubscriptionPlanViewModel;

public abstract class FragmentSubscriptionPlanBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @Nullable
    public SubscriptionPlanViewModel model;
    public FragmentSubscriptionPlanBinding(Object component, View rootView, int localFieldCount, TextView titleView, Button actionButton, ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {
        super(component, rootView, localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * The setter and getter are named "ListModel", but the field they correspond to is called
     * model.
     */
    public abstract void setListModel(@Nullable SubscriptionPlanViewModel arg1);

    /**
     * Returns the model field directly, so it gives null until that field is assigned.
     */
    @Nullable
    public SubscriptionPlanViewModel getListModel() {
        return model;
    }
}

/*
 * LiveData observer for the subscription plan screen. It submits the subscriptions from each
 * UiModel to the plan adapter and shows any error through the fragment's ErrorViewModel. The list
 * is submitted on every update before the error check, so an update that carries an error still
 * replaces the list.
 */
package app.subscription.settings.listeners;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.settings.subscription_plan.SubscriptionPlanFragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SubscriptionStateObserver implements Observer {
    public final SubscriptionPlanAdapter adapter;
    public final SubscriptionPlanFragment fragment;

    public SubscriptionStateObserver(SubscriptionPlanAdapter subscriptionPlanAdapter, SubscriptionPlanFragment subscriptionPlanFragment) {
        this.adapter = subscriptionPlanAdapter;
        this.fragment = subscriptionPlanFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ListAdapter listAdapter = this.adapter;
        SubscriptionPlanFragment subscriptionPlanFragment = this.fragment;
        SubscriptionPlanViewModel.UiModel uiModel = (SubscriptionPlanViewModel.UiModel) obj;
        KProperty<Object>[] properties = SubscriptionPlanFragment.propertyRefs;
        Intrinsics.checkNotNullParameter(listAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(subscriptionPlanFragment, "this$0");
        // ListAdapter diffs the new list against the shown one, and a null list clears the
        // adapter.
        listAdapter.submitList(uiModel.subscriptions);
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            Object value = subscriptionPlanFragment.getSystemNotificationViewModel();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).showError(errorResult);
        }
    }
}

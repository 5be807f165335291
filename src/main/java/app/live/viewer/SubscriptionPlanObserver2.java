/*
 * When a subscription plan arrives, sets the subscription view model's live and selected plan. A
 * model with no plan is ignored.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.model.SubscriptionPlan;

import app.common2.SubscriptionViewModel;
import app.content.model.LiveSummary;

public final class SubscriptionPlanObserver2 implements Observer<LiveViewModel.SubscriptionModel> {
    public final LiveFragment fragment;

    public SubscriptionPlanObserver2(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(LiveViewModel.SubscriptionModel model) {
        LiveFragment fragment = this.fragment;
        if (model.plan != null) {
            // The fragment's loaded summary is used if present. Otherwise a LiveSummary is built
            // from the nav args' live id, with its other two fields null.
            if (fragment.liveSummary != null) {
                SubscriptionViewModel subscriptionViewModel = fragment.getSubscriptionViewModel();
                SubscriptionPlan plan = model.plan;
                LiveSummary live = fragment.liveSummary;
                // live is set before selectedPlan.setValue, so it is already in place when
                // observers of the plan are notified.
                subscriptionViewModel.live = live;
                subscriptionViewModel.selectedPlan.setValue(plan);
            } else {
                SubscriptionViewModel subscriptionViewModel = fragment.getSubscriptionViewModel();
                SubscriptionPlan plan = model.plan;
                Long liveId = fragment.getNavArgs().getLive().getId();
                // A live id of 7 gives LiveSummary(7, null, null), while a null id leaves live
                // null.
                subscriptionViewModel.live = liveId != null ? new LiveSummary(liveId.longValue(), null, null) : null;
                subscriptionViewModel.selectedPlan.setValue(plan);
            }
        }
    }
}

/*
 * Opens SubscriptionOfferActivity through the activity's resultLauncher whenever a
 * SubscriptionPlan is emitted. The plan is always sent as EXTRA_SUBSCRIPTION_PLAN.
 * EXTRA_ANALYTICS_CONTENT is added only when the subscription view model holds a live summary, and
 * its content depends on which ids that summary carries.
 */
package app.live.viewer;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import app.content.model.LiveSummary;
import com.braterio.smash.feature.live_viewer.LiveViewerActivity;
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity;
import com.braterio.smash.model.AnalyticsContent;
import com.braterio.smash.model.SubscriptionPlan;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPlanObserver implements Observer<SubscriptionPlan> {
    public final LiveViewerActivity this$0;

    @Override
    public final void onChanged(SubscriptionPlan value) {
        SubscriptionPlan subscriptionPlan = value;
        LiveViewerActivity this$0 = this.this$0;
        int i = LiveViewerActivity.NOT_SET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Chooses the analytics payload. No live summary gives none. A summary with both channelId
        // and liveInfoId gives AnalyticsLive carrying the channel id, live info id and summary id.
        // A summary missing either one gives AnalyticsSubscriptionLive carrying only the summary
        // id.
        LiveSummary liveSummary = this$0.getSubscriptionViewModel().live;
        AnalyticsContent analyticsContent = null;
        if (liveSummary != null) {
            Long channelId = liveSummary.getChannelId();
            if (channelId != null && liveSummary.getLiveInfoId() != null) {
                analyticsContent = new AnalyticsContent.AnalyticsLive(channelId, liveSummary.getLiveInfoId(), liveSummary.getId());
            } else {
                analyticsContent = new AnalyticsContent.AnalyticsSubscriptionLive(liveSummary.getId());
            }
        }
        if (analyticsContent != null) {
            ActivityResultLauncher<Intent> launcher = this.this$0.resultLauncher;
            Intrinsics.checkNotNullExpressionValue(subscriptionPlan, "subscriptionPlan");
            Intrinsics.checkNotNullParameter(this.this$0, "activity");
            Intrinsics.checkNotNullParameter(launcher, "launcher");
            Intrinsics.checkNotNullParameter(subscriptionPlan, "subscriptionPlan");
            Intrinsics.checkNotNullParameter(analyticsContent, "analyticsContent");
            Intent intent = new Intent(this.this$0, SubscriptionOfferActivity.class);
            intent.putExtra("EXTRA_SUBSCRIPTION_PLAN", subscriptionPlan);
            intent.putExtra("EXTRA_ANALYTICS_CONTENT", analyticsContent);
            // The second argument is the launch options; null means the launch uses default
            // options.
            launcher.launch(intent, null);
        } else {
            // This branch differs from the one above only in leaving out the analytics extra.
            ActivityResultLauncher<Intent> launcher = this.this$0.resultLauncher;
            Intrinsics.checkNotNullExpressionValue(subscriptionPlan, "subscriptionPlan");
            Intrinsics.checkNotNullParameter(this.this$0, "activity");
            Intrinsics.checkNotNullParameter(launcher, "launcher");
            Intrinsics.checkNotNullParameter(subscriptionPlan, "subscriptionPlan");
            Intent intent2 = new Intent(this.this$0, SubscriptionOfferActivity.class);
            intent2.putExtra("EXTRA_SUBSCRIPTION_PLAN", subscriptionPlan);
            launcher.launch(intent2, null);
        }
    }

    public SubscriptionPlanObserver(LiveViewerActivity liveViewerActivity) {
        this.this$0 = liveViewerActivity;
    }
}

/*
 * Launches SubscriptionOfferActivity through the activity's subscriptionLauncher each time a
 * SubscriptionPlan is emitted. The plan always goes in EXTRA_SUBSCRIPTION_PLAN. The current
 * episode's channel, series and episode ids go in EXTRA_ANALYTICS_CONTENT only when the view model
 * has an episode.
 */
package app.episode.viewer.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity;
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity;
import com.braterio.smash.model.AnalyticsContent;
import com.braterio.smash.model.EpisodeDetail;
import com.braterio.smash.model.SubscriptionPlan;

public final class SubscriptionPlanObserver implements Observer {
    public final EpisodeViewerActivity activity;

    public SubscriptionPlanObserver(EpisodeViewerActivity episodeViewerActivity) {
        this.activity = episodeViewerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EpisodeViewerActivity episodeViewerActivity = this.activity;
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) obj;
        // getEpisodeDetail may return null, and then the offer is launched without analytics
        // content.
        EpisodeDetail episode = episodeViewerActivity.getViewModel().getEpisodeDetail();
        AnalyticsContent.AnalyticsEpisode analyticsContent;
        if (episode != null) {
            analyticsContent = new AnalyticsContent.AnalyticsEpisode(episode.getChannelId(), episode.getSeriesId(), episode.getId());
        } else {
            analyticsContent = null;
        }
        // analyticsContent is non-null exactly when episode was non-null, so the two branches
        // differ only in the analytics extra.
        if (analyticsContent != null) {
            ActivityResultLauncher<Intent> launcher = episodeViewerActivity.subscriptionLauncher;
            Intent intent = new Intent(episodeViewerActivity, SubscriptionOfferActivity.class);
            intent.putExtra("EXTRA_SUBSCRIPTION_PLAN", subscriptionPlan);
            intent.putExtra("EXTRA_ANALYTICS_CONTENT", analyticsContent);
            // The null options argument launches with no ActivityOptionsCompat. The result goes to
            // whichever callback the launcher was registered with.
            launcher.launch(intent, null);
        } else {
            ActivityResultLauncher<Intent> launcher = episodeViewerActivity.subscriptionLauncher;
            Intent intent = new Intent(episodeViewerActivity, SubscriptionOfferActivity.class);
            intent.putExtra("EXTRA_SUBSCRIPTION_PLAN", subscriptionPlan);
            launcher.launch(intent, null);
        }
    }
}

/*
 * Copies the live summary from each model into the fragment and then refreshes the fragment's live
 * info view.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import app.content.model.LiveSummary;

public final class LiveInfoObserver implements Observer<LiveViewModel.LiveSummaryModel> {
    public final LiveFragment fragment;

    public LiveInfoObserver(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(LiveViewModel.LiveSummaryModel model) {
        LiveSummary liveSummary = model.liveSummary;
        // A summary wins over an error, and an error with no summary clears the stored summary. A
        // model with neither leaves the fragment and the view unchanged.
        if (liveSummary != null) {
            this.fragment.liveSummary = liveSummary;
            this.fragment.getLiveInfoView().update();
        } else if (model.error != null) {
            this.fragment.liveSummary = null;
            this.fragment.getLiveInfoView().update();
        }
    }
}

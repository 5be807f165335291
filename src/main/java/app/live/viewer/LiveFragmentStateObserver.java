/*
 * Tracks LiveFragment's player mode from each UiModel: pickState takes the new mode and
 * previousPickState keeps the one it replaces.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LiveFragmentStateObserver implements Observer<LiveUiViewModel.UiModel> {
    public final LiveFragment fragment;

    public LiveFragmentStateObserver(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void onChanged(LiveUiViewModel.UiModel uiState) {
        PlayerMode current;
        LiveUiViewModel.UiModel it = uiState;
        LiveFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlayerMode playerMode = it.playerMode;
        current = this$0.pickState;
        // The switch tests the mode held before this update; when that mode maps to case 1,
        // thumbnailJob is cleared.
        switch (LiveFragment.WhenMappings.$SwitchMap$app$live$viewer$PlayerMode[current.ordinal()]) {
            case 1:
                this$0.thumbnailJob = null;
                break;
        }
        // This must run before the next line, or previousPickState would receive the new mode
        // instead of the old one.
        this$0.previousPickState = this$0.pickState;
        this$0.pickState = playerMode;
    }
}

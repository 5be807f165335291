/*
 * Applies the PlayerMode of each UiModel to LiveViewerFragment. Its showHeader flag toggles swipe,
 * showControls toggles paging in the view pager, and showPlayer chooses between fading out the
 * header and setting window layout flags. Some modes also trigger the tutorial check.
 */
package app.live.viewer;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.feature.common.viewer.LiveViewerHeader;
import com.braterio.smash.feature.live_viewer.LiveViewerFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LiveViewerStateObserver implements Observer<LiveUiViewModel.UiModel> {
    public final LiveViewerFragment this$0;

    @Override
    public final void onChanged(LiveUiViewModel.UiModel uiState) {
        LiveUiViewModel.UiModel it = uiState;
        LiveViewerFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlayerMode playerMode = it.playerMode;
        this$0.getBinding().swipeLayout.setSwipeEnabled(playerMode.showHeader);
        this$0.getBinding().viewPager.setUserInputEnabled(playerMode.showControls);
        if (playerMode.showPlayer) {
            LiveViewerHeader liveViewerHeader = this$0.getBinding().header;
            Intrinsics.checkNotNullExpressionValue(liveViewerHeader, "binding.header");
            // The header fades out over 100 ms; fadeOut also receives a SystemUiHider built for
            // this fragment.
            BindingAdapters.fadeOut(liveViewerHeader, 100L, new SystemUiHider(this$0));
        } else {
            // This step is skipped when the fragment has no activity.
            Activity activity = this$0.getActivity();
            if (activity != null) {
                Intrinsics.checkNotNullParameter(activity, "<this>");
                // layout stable | layout hide navigation | layout fullscreen
                activity.getWindow().getDecorView().setSystemUiVisibility(1792);
            }
        }
        // Ordinals 2, 3, 4 and 6 call showTutorialIfNeeded, and every other mode returns with no
        // further work. Reordering the PlayerMode constants changes which modes match.
        switch (playerMode.ordinal()) {
            case 2:
            case 3:
            case 4:
            case 6:
                this$0.showTutorialIfNeeded();
                return;
            default:
                return;
        }
    }

    public LiveViewerStateObserver(LiveViewerFragment liveViewerFragment) {
        this.this$0 = liveViewerFragment;
    }
}

/*
 * On tap, calls launchJaltaTraWithDefaults with the live fragment's current pick, passing its id,
 * media, thumbnail URL and streaming URL; when there is no current pick, the tap does nothing.
 */
package app.live.viewer;

import android.view.View;

import app.content.model.Pick;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LiveInfoClickListener implements View.OnClickListener {
    public final LiveFragment liveFragment;

    @Override
    public final void onClick(View view) {
        LiveFragment liveFragment = this.liveFragment;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        // currentPick is read at tap time, so the pick in use at the moment of the click is the
        // one launched.
        Pick pick = liveFragment.currentPick;
        if (pick != null) {
            // Mask 16 leaves the last parameter at its default.
            LiveFragment.launchJaltaTraWithDefaults(liveFragment, pick.getId(), pick.getMedia(), pick.getThumbnailImageUrl(), pick.getStreamingUrl(), null, 16);
        }
    }

    public LiveInfoClickListener(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}

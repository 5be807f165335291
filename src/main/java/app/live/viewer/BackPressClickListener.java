/*
 * Turns a click into a back press for the activity hosting LiveViewerFragment, so the tapped view
 * acts like the system back button.
 */
package app.live.viewer;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.braterio.smash.feature.live_viewer.LiveViewerFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BackPressClickListener implements View.OnClickListener {
    public final LiveViewerFragment this$0;

    @Override
    public final void onClick(View it) {
        LiveViewerFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ComponentActivity activity = this$0.getActivity();
        // getActivity() returns null once the fragment is detached, and the click is then ignored
        // instead of throwing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public BackPressClickListener(LiveViewerFragment liveViewerFragment) {
        this.this$0 = liveViewerFragment;
    }
}

/*
 * Pops the current destination off a LiveInfoFragment's navigation back stack when the listened
 * view is clicked.
 */
package app.liveinfo;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.feature.live_info.LiveInfoFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final LiveInfoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveInfoFragment this$0 = this.fragment;
        KProperty<Object>[] kPropertyArr = LiveInfoFragment.delegates;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // popBackStack returns false when nothing can be popped. The result is ignored, so a click
        // with nothing to pop has no effect.
        NavHostFragment.findNavController(this$0).popBackStack();
    }

    public NavigateUpClickListener(LiveInfoFragment liveInfoFragment) {
        this.fragment = liveInfoFragment;
    }
}

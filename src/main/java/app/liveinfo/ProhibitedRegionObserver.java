package app.liveinfo;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.feature.live_info.LiveInfoFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Reacts only to the exact string "ERROR_PROHIBITED_REGION". Any other value, including null, does
 * nothing. On a match, navigateUp() is called on this fragment's NavController.
 */
public final class ProhibitedRegionObserver implements Observer {
    public final LiveInfoFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveInfoFragment this$0 = this.fragment;
        KProperty<Object>[] kPropertyArr = LiveInfoFragment.delegates;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (Intrinsics.areEqual((String) obj, "ERROR_PROHIBITED_REGION")) {
            NavHostFragment.findNavController(this$0).navigateUp();
        }
    }

    public ProhibitedRegionObserver(LiveInfoFragment liveInfoFragment) {
        this.fragment = liveInfoFragment;
    }
}

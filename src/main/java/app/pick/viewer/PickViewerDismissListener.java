/*
 * Resumes playback in a PickViewerFragment when a dialog it listens to is dismissed, by setting
 * the player view model's mode to PLAY.
 */
package app.pick.viewer;

import android.content.DialogInterface;

import com.braterio.smash.feature.pick_viewer.PickViewerFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PickViewerDismissListener implements DialogInterface.OnDismissListener {
    public final PickViewerFragment viewer;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        PickViewerFragment this$0 = this.viewer;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KProperty<Object>[] kPropertyArr = PickViewerFragment.delegatedProperties;
        // The mode is set on every dismissal, whatever closed the dialog, so the dialog does not
        // need to restore playback itself.
        this$0.getPlayerViewModel().setMode(PlayerMode.PLAY);
    }

    public PickViewerDismissListener(PickViewerFragment pickViewerFragment) {
        this.viewer = pickViewerFragment;
    }
}

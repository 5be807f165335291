/*
 * Drives the pick player of a PickViewerFragment from each PickPlayerViewModel UiModel. The new
 * PlayerMode is stored on the fragment, and its ordinal picks the action. Ordinal 1 rewinds, then
 * either blocks a region-prohibited pick with an alert or sets PLAY. Ordinal 2 resumes video and
 * restarts progress updates, ordinal 3 pauses video and stops them, and any other ordinal only
 * records the mode.
 */
package app.pick.viewer;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.content.model.ProhibitionType;
import app.content.model.ThumbnailSource;
import app.feature.dialog.SimpleAlertDialogFragment;

import com.braterio.smash.R;
import com.braterio.smash.feature.pick_viewer.PickViewerFragment;
import com.braterio.smash.model.PostedPick;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PickStateObserver2 implements Observer {
    public final PickViewerFragment viewer;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PickViewerFragment this$0 = this.viewer;
        PickPlayerViewModel.UiModel state = (PickPlayerViewModel.UiModel) obj;
        KProperty<Object>[] kPropertyArr = PickViewerFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlayerMode it = state.playerMode;
        // The mode is stored before the switch, so fragment code that reads playerMode during the
        // actions below sees the new value.
        this$0.playerMode = it;
        int ordinal = it.ordinal();
        if (ordinal == 1) {
            // The controller, the saved playbackPosition and the seek bar are all reset to 0
            // together, so they agree on the start position.
            this$0.getPlayerController().seekTo(0L);
            this$0.playbackPosition = 0L;
            this$0.getBinding().seekBar.setProgress(0.0f);
            PostedPick currentPick = this$0.getCurrentPick();
            // A null current pick counts as not prohibited and goes to PLAY. Only
            // VIDEO_PROHIBITED_REGION sets PAUSE and shows the alert.
            if ((currentPick == null ? null : currentPick.getPermissionSupplement()) == ProhibitionType.VIDEO_PROHIBITED_REGION) {
                this$0.getPlayerViewModel().setMode(PlayerMode.PAUSE);
                Bundle args = new Bundle();
                // ERROR_PROHIBITED_REGION is stored under the SimpleAlertDialogFragment key.
                // Because the dialog is not cancelable, back presses and outside touches do not
                // close it.
                args.putString("SimpleAlertDialogFragment", "ERROR_PROHIBITED_REGION");
                args.putString("ARG_TITLE_STRING", this$0.getString(R.string.L_PROHIBIT_TO_PICK));
                args.putString("ARG_MESSAGE_STRING", this$0.getString(R.string.L_PROHIBIT_REGION_MESSAGE));
                args.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", this$0.getString(R.string.L_OK));
                SimpleAlertDialogFragment simpleAlertDialogFragment = new SimpleAlertDialogFragment();
                simpleAlertDialogFragment.setArguments(args);
                simpleAlertDialogFragment.setCancelable(false);
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                simpleAlertDialogFragment.show(childFragmentManager, SimpleAlertDialogFragment.class.getName());
            } else {
                this$0.getPlayerViewModel().setMode(PlayerMode.PLAY);
            }
        } else if (ordinal == 2) {
            PostedPick currentPick2 = this$0.getCurrentPick();
            // The controller is resumed only when the pick's permission info is a video source;
            // other sources still get the progress restart.
            if ((currentPick2 == null ? null : currentPick2.getPermissionInfo()) instanceof ThumbnailSource.Video) {
                this$0.getPlayerController().resume();
            }
            // Removing any posted progressRunnable before launching StartProgressCoroutine keeps
            // an earlier runnable from running alongside the new coroutine.
            this$0.getBinding().progressView.removeCallbacks(this$0.progressRunnable);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartProgressCoroutine(this$0, null));
        } else if (ordinal == 3) {
            PostedPick currentPick3 = this$0.getCurrentPick();
            if ((currentPick3 == null ? null : currentPick3.getPermissionInfo()) instanceof ThumbnailSource.Video) {
                this$0.getPlayerController().pause();
            }
            // Stops pending progress updates posted on progressView while paused.
            this$0.getBinding().progressView.removeCallbacks(this$0.progressRunnable);
        }
    }

    public PickStateObserver2(PickViewerFragment pickViewerFragment) {
        this.viewer = pickViewerFragment;
    }
}

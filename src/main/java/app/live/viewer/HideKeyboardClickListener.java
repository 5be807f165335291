/*
 * Closes the soft keyboard for LiveFragment when a view is clicked, and does nothing if the
 * keyboard is not showing.
 */
package app.live.viewer;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardClickListener implements View.OnClickListener {
    /**
     * The fragment whose activity and context are used to check for the keyboard and hide it.
     */
    public final LiveFragment $this_doOnLeaveGroupViewingClick;

    @Override
    public final void onClick(View it) {
        Fragment this_doOnLeaveGroupViewingClick = this.$this_doOnLeaveGroupViewingClick;
        Intrinsics.checkNotNullParameter(this_doOnLeaveGroupViewingClick, "this$0");
        // requireActivity and requireContext throw IllegalStateException if the fragment is no
        // longer attached, so this click must only arrive while it is.
        FragmentActivity activity = this_doOnLeaveGroupViewingClick.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        if (BindingAdapters.isKeyboardShown(activity)) {
            Context context = this_doOnLeaveGroupViewingClick.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // hideKeyboard receives the view focused at click time, which is null when nothing holds
            // focus.
            BindingAdapters.hideKeyboard(context, this_doOnLeaveGroupViewingClick.requireActivity().getCurrentFocus());
        }
    }

    public HideKeyboardClickListener(LiveFragment fragment) {
        this.$this_doOnLeaveGroupViewingClick = fragment;
    }
}

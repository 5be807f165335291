/*
 * Handles a tap on the pick title by sending PICK_TAP_TITLE and then asking the fragment's
 * callback to open the detail.
 */
package app.pick.viewer;

import android.view.View;

import app.tracking.event.param.EventName;

import com.braterio.smash.feature.pick_viewer.PickVideoFragment;

public final class TitleClickListener implements View.OnClickListener {
    public final PickVideoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickVideoFragment fragment = this.fragment;
        fragment.sendEvent(EventName.PICK_TAP_TITLE);
        // The event is sent even when no callback is set, and in that case the detail does not
        // open.
        PickVideoFragment.Callback callback = fragment.callback;
        if (callback != null) {
            callback.onOpenDetail();
        }
    }

    public TitleClickListener(PickVideoFragment pickVideoFragment) {
        this.fragment = pickVideoFragment;
    }
}

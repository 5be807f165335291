/*
 * Records a tap on the pick's comment area by sending the PICK_TAP_COMMENT event through the video
 * fragment; it changes no screen state and opens nothing.
 */
package app.pick.viewer;

import android.view.View;

import app.tracking.event.param.EventName;

import com.braterio.smash.feature.pick_viewer.PickVideoFragment;

public final class CommentTapClickListener implements View.OnClickListener {
    public final PickVideoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickVideoFragment fragment = this.fragment;
        fragment.sendEvent(EventName.PICK_TAP_COMMENT);
    }

    public CommentTapClickListener(PickVideoFragment pickVideoFragment) {
        this.fragment = pickVideoFragment;
    }
}

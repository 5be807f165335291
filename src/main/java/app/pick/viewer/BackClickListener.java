/*
 * Turns a click on the video screen into a request to open the pick detail through the fragment's
 * callback; with no callback set, the click is ignored and no event is sent.
 */
package app.pick.viewer;

import android.view.View;

import com.braterio.smash.feature.pick_viewer.PickVideoFragment;

public final class BackClickListener implements View.OnClickListener {
    public final PickVideoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickVideoFragment fragment = this.fragment;
        PickVideoFragment.Callback callback = fragment.callback;
        if (callback != null) {
            callback.onOpenDetail();
        }
    }

    public BackClickListener(PickVideoFragment pickVideoFragment) {
        this.fragment = pickVideoFragment;
    }
}

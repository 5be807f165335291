/*
 * Click handler that only dismisses the sheet it was built with. It does no tracking, changes no
 * list state and does no navigation.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.ChannelDetailBottomSheetDialogFragment;

public final class ChannelDetailDismissClickListener implements View.OnClickListener {
    public final ChannelDetailBottomSheetDialogFragment fragment;

    public ChannelDetailDismissClickListener(ChannelDetailBottomSheetDialogFragment channelDetailBottomSheetDialogFragment) {
        this.fragment = channelDetailBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}

/*
 * On click, dismisses the channel detail sheet and then asks the fragment's channel navigator to
 * open the channel whose id the fragment reports.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.ChannelDetailBottomSheetDialogFragment;

public final class ChannelDetailCloseClickListener implements View.OnClickListener {
    public final ChannelDetailBottomSheetDialogFragment fragment;

    public ChannelDetailCloseClickListener(ChannelDetailBottomSheetDialogFragment channelDetailBottomSheetDialogFragment) {
        this.fragment = channelDetailBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChannelDetailBottomSheetDialogFragment fragment = this.fragment;
        fragment.dismiss();
        // The channel id is read after dismiss(), so getChannelId must still return the id once
        // the sheet is dismissed.
        fragment.channelNavigator.openChannel(fragment.getChannelId());
    }
}

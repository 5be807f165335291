/*
 * Navigates from a LiveInfoFragment to the channel of the live it shows. The click reads liveInfo
 * from the fragment's LiveInfoViewModel and takes the channel id. It passes that id in a Bundle to
 * the navigate_to_channel action of the fragment's NavController.
 */
package app.liveinfo;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.content.model.ChannelDetail;
import app.content.model.LiveInfoDetail;

import com.braterio.smash.R;
import com.braterio.smash.feature.live_info.LiveInfoFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NavigateToChannelClickListener implements View.OnClickListener {
    public final LiveInfoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveInfoFragment this$0 = this.fragment;
        KProperty<Object>[] kPropertyArr = LiveInfoFragment.delegates;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LiveInfoViewModel.UiModel value = this$0.getLiveInfoViewModel().uiModel.getValue();
        LiveInfoDetail liveInfoDetail = value == null ? null : value.liveInfo;
        // Until liveInfo and its channel are loaded, the click does nothing.
        if (liveInfoDetail != null) {
            ChannelDetail channelDetail = liveInfoDetail.getChannel();
            if (channelDetail != null) {
                NavController findNavController = NavHostFragment.findNavController(this$0);
                long j = channelDetail.getId();
                // The Bundle keys must match the argument names the destination reads.
                // searchKeyword is put as null so the key is present but carries no keyword;
                // channel 7, for example, gives channelId=7 and searchKeyword=null.
                Bundle bundle = new Bundle();
                bundle.putLong("channelId", j);
                bundle.putString("searchKeyword", null);
                findNavController.navigate(R.id.navigate_to_channel, bundle);
            }
        }
    }

    public NavigateToChannelClickListener(LiveInfoFragment liveInfoFragment) {
        this.fragment = liveInfoFragment;
    }
}

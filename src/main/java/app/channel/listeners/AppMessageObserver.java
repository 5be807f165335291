/*
 * Runs when the list of app messages arrives for a pending video action, and chooses between
 * opening the episode viewer now and first showing a message dialog. A free video or an empty list
 * opens the viewer directly. Otherwise the first message goes into an AppMessagingDialogFragment,
 * and the viewer opens only if showIfNeeded reports that the dialog was not shown.
 */
package app.channel.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.feature.dialog.AppMessagingDialogFragmentArgs;
import app.content.model.ViewAction;

import com.braterio.smash.feature.channel.ChannelFragment;
import com.braterio.smash.feature.common.component.AppMessagingDialogFragment;
import com.braterio.smash.model.AppMessage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppMessageObserver implements Observer {
    public final ViewAction contentAction;
    public final ChannelFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ViewAction viewAction = this.contentAction;
        ChannelFragment fragment = this.fragment;
        List<AppMessage> list = (List) obj;
        Intrinsics.checkNotNullParameter(viewAction, "$contentAction");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // contentAction must be a PlayVideo, because the cast has no type check. Any other
        // ViewAction throws ClassCastException here.
        ViewAction.Video.PlayVideo playVideo = (ViewAction.Video.PlayVideo) viewAction;
        // A free video skips the message logic entirely, and the list is not even checked for null
        // first.
        if (playVideo.isFree()) {
            ChannelFragment.openEpisodeViewer(fragment, playVideo.getSeriesId(), playVideo.getEpisodeId(), playVideo.getThumbnailUrl());
            return;
        }
        Intrinsics.checkNotNullExpressionValue(list, "appMessages");
        if (list.isEmpty()) {
            ChannelFragment.openEpisodeViewer(fragment, playVideo.getSeriesId(), playVideo.getEpisodeId(), playVideo.getThumbnailUrl());
            return;
        }
        // Only the first message in the list is used, and any later ones are ignored.
        AppMessagingDialogFragment newInstance = AppMessagingDialogFragment.Companion.newInstance(new AppMessagingDialogFragmentArgs((AppMessage) kotlin.collections.CollectionsKt.first(list)));
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        // If showIfNeeded returns false, nothing was shown, so the viewer is opened here. If it
        // returns true, this observer does not open the viewer.
        if (!newInstance.showIfNeeded(fragmentManager, AppMessagingDialogFragment.class.getName())) {
            ChannelFragment.openEpisodeViewer(fragment, playVideo.getSeriesId(), playVideo.getEpisodeId(), playVideo.getThumbnailUrl());
        }
    }

    public AppMessageObserver(ViewAction contentAction, ChannelFragment fragment) {
        this.contentAction = contentAction;
        this.fragment = fragment;
    }
}

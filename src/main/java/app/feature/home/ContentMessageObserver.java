/*
 * Runs when the app messages for a video action arrive. It then either plays the episode at once
 * or first shows the leading message in a dialog.
 */
package app.feature.home;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.content.model.ViewAction;
import app.feature.dialog.AppMessagingDialogFragmentArgs;

import com.braterio.smash.feature.common.component.AppMessagingDialogFragment;
import com.braterio.smash.feature.home.HomeFragment;
import com.braterio.smash.model.AppMessage;

import java.util.List;

public final class ContentMessageObserver implements Observer {
    public final ViewAction contentAction;
    public final HomeFragment fragment;

    public ContentMessageObserver(ViewAction contentAction, HomeFragment fragment) {
        this.contentAction = contentAction;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object appMessages) {
        ViewAction contentAction = this.contentAction;
        HomeFragment fragment = this.fragment;
        List list = (List) appMessages;

        // The stored action must be a PlayVideo, because any other ViewAction fails this cast with
        // a ClassCastException.
        ViewAction.Video.PlayVideo action = (ViewAction.Video.PlayVideo) contentAction;
        // Free videos skip messaging entirely, and an empty message list leaves nothing to show.
        if (action.isFree() || list.isEmpty()) {
            HomeFragment.playEpisode(fragment, action.getSeriesId(), action.getEpisodeId(), action.getThumbnailUrl());
            return;
        }

        // Only the first message in the list is shown, and the rest are ignored.
        AppMessagingDialogFragment dialog = AppMessagingDialogFragment.newInstance(new AppMessagingDialogFragmentArgs((AppMessage) kotlin.collections.CollectionsKt.first(list)));
        FragmentManager manager = fragment.getChildFragmentManager();
        // When showIfNeeded reports that the dialog was not shown, playback starts directly
        // instead.
        if (!dialog.showIfNeeded(manager, AppMessagingDialogFragment.class.getName())) {
            HomeFragment.playEpisode(fragment, action.getSeriesId(), action.getEpisodeId(), action.getThumbnailUrl());
        }
    }
}

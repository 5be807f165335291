/*
 * Runs once the app messages tied to an episode action are known. It plays the episode directly or
 * puts the first message in front of playback.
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

public final class EpisodeMessageObserver implements Observer {
    public final ViewAction.Video episodeAction;
    public final HomeFragment fragment;

    public EpisodeMessageObserver(ViewAction.Video episodeAction, HomeFragment fragment) {
        this.episodeAction = episodeAction;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object appMessages) {
        ViewAction.Video episodeAction = this.episodeAction;
        HomeFragment fragment = this.fragment;
        List list = (List) appMessages;

        // The episode action is cast to PlayVideo, so any other Video subtype throws a
        // ClassCastException here.
        ViewAction.Video.PlayVideo action = (ViewAction.Video.PlayVideo) episodeAction;
        // A free episode ignores the messages, and an empty list means there is no message to
        // show.
        if (action.isFree() || list.isEmpty()) {
            HomeFragment.playEpisode(fragment, action.getSeriesId(), action.getEpisodeId(), action.getThumbnailUrl());
            return;
        }

        // The dialog is built from the first message only, and later entries are never shown.
        AppMessagingDialogFragment dialog = AppMessagingDialogFragment.newInstance(new AppMessagingDialogFragmentArgs((AppMessage) kotlin.collections.CollectionsKt.first(list)));
        FragmentManager manager = fragment.getChildFragmentManager();
        // If showIfNeeded returns false, the dialog did not appear, so playback proceeds without
        // it.
        if (!dialog.showIfNeeded(manager, AppMessagingDialogFragment.class.getName())) {
            HomeFragment.playEpisode(fragment, action.getSeriesId(), action.getEpisodeId(), action.getThumbnailUrl());
        }
    }
}

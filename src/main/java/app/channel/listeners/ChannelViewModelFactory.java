/*
 * Builds a ChannelViewModel for a given channel id, taking the repositories and resources from the
 * providers held in ChannelViewModelDependencies.
 */
package app.channel.listeners;

import android.content.res.Resources;

import app.data.repository.MessageRepository;
import app.data.repository.UserRepository;

public final class ChannelViewModelFactory implements ChannelViewModel.Factory {
    public final ChannelViewModelDependencies dependencies;

    public ChannelViewModelFactory(ChannelViewModelDependencies channelViewModelDependencies) {
        this.dependencies = channelViewModelDependencies;
    }

    @Override
    public ChannelViewModel create(long channelId) {
        ChannelViewModelDependencies dependencies = this.dependencies;
        UserRepository userRepository = dependencies.repositoryProvider.get();
        MessageRepository messageRepository = dependencies.apiClientProvider.get();
        Resources resources = dependencies.resourcesProvider.get();
        return new ChannelViewModel(channelId, userRepository, messageRepository, resources);
    }
}

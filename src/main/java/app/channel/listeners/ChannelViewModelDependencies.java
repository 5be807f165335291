/*
 * Holds the three providers that ChannelViewModelFactory reads each time it builds a
 * ChannelViewModel: the user repository, the message repository and the resources. It only stores
 * them and does no work itself.
 */
package app.channel.listeners;

import android.content.res.Resources;

import app.data.repository.MessageRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

public final class ChannelViewModelDependencies {
    public final Provider<MessageRepository> apiClientProvider;
    public final Provider<UserRepository> repositoryProvider;
    public final Provider<Resources> resourcesProvider;

    public ChannelViewModelDependencies(Provider<UserRepository> repositoryProvider, Provider<MessageRepository> apiClientProvider, Provider<Resources> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.resourcesProvider = resourcesProvider;
    }
}

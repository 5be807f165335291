/*
 * Assisted factory for PickViewModel. Each create call combines the given pick id with a
 * PostedPickRepository fetched from the holder's provider at that moment.
 */
package app.pick.viewer;

import app.data.repository.PostedPickRepository;

public final class RepositoryViewModelFactory implements PickViewModel.PickViewModelAssistedFactory {
    public final RepositoryProviderHolder holder;

    @Override
    public PickViewModel create(long j) {
        PostedPickRepository repository = this.holder.provider.get();
        return new PickViewModel(j, repository);
    }

    public RepositoryViewModelFactory(RepositoryProviderHolder repositoryProviderHolder) {
        this.holder = repositoryProviderHolder;
    }
}

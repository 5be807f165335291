/*
 * Holds the PostedPickRepository provider that RepositoryViewModelFactory reads each time it
 * creates a view model.
 */
package app.pick.viewer;

import app.data.repository.PostedPickRepository;

import javax.inject.Provider;

public final class RepositoryProviderHolder {
    public final Provider<PostedPickRepository> provider;

    public RepositoryProviderHolder(Provider<PostedPickRepository> provider2) {
        this.provider = provider2;
    }
}

/*
 * Holds the PostedPickRepository provider that SessionFactory calls on each create to give
 * ShareDialogViewModel a repository.
 */
package app.feature.dialog;

import app.data.repository.PostedPickRepository;

public final class ShareSessionProviderHolder {
    public final javax.inject.Provider<PostedPickRepository> repositoryProvider;

    public ShareSessionProviderHolder(javax.inject.Provider<PostedPickRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}

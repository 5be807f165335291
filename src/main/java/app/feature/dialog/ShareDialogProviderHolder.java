/*
 * Holds the GroupViewingRepository provider that ShareDialogFactory calls each time it creates a
 * view model.
 */
package app.feature.dialog;

import app.data.repository.GroupViewingRepository;

public final class ShareDialogProviderHolder {
    public final javax.inject.Provider<GroupViewingRepository> repositoryProvider;

    public ShareDialogProviderHolder(javax.inject.Provider<GroupViewingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}

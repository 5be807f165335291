/*
 * Holds an injected Provider of the group-viewing repository for ViewModelFactory to call when it
 * creates view models.
 */
package app.feature.dialog;

import app.data.repository.GroupViewingRepository;

public final class ViewModelHolder {
    public final javax.inject.Provider<GroupViewingRepository> userProvider;

    public ViewModelHolder(javax.inject.Provider<GroupViewingRepository> provider) {
        this.userProvider = provider;
    }
}

package app.feature.dialog;

import app.data.repository.GroupViewingRepository;

/**
 * Wraps the repository provider that ViewModelFactory calls once per created view model.
 */
public final class ViewModelHolder {
    public final o.a.a<GroupViewingRepository> userProvider;

    public ViewModelHolder(o.a.a<GroupViewingRepository> provider) {
        this.userProvider = provider;
    }
}

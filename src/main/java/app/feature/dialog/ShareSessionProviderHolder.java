package app.feature.dialog;

import app.data.repository.PostedPickRepository;

/**
 * SessionFactory reads this provider once for each ShareDialogViewModel it creates.
 */
public final class ShareSessionProviderHolder {
    public final o.a.a<PostedPickRepository> repositoryProvider;

    public ShareSessionProviderHolder(o.a.a<PostedPickRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}

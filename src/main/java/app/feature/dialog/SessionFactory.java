/*
 * Creates ShareDialogViewModel instances from the caller's string, share format and long argument,
 * plus a PostedPickRepository taken from the holder's provider on every create call.
 */
package app.feature.dialog;

import app.content.model.ShareFormat;

public final class SessionFactory implements ShareDialogViewModel.ShareDialogViewModelFactory {
    public final ShareSessionProviderHolder factory;

    public SessionFactory(ShareSessionProviderHolder shareSessionProviderHolder) {
        this.factory = shareSessionProviderHolder;
    }

    public static javax.inject.Provider<ShareDialogViewModel.ShareDialogViewModelFactory> createFactory(ShareSessionProviderHolder shareSessionProviderHolder) {
        // InstanceFactory wraps this one SessionFactory, so every get() on the returned Provider
        // gives back the same instance.
        return dagger.internal.InstanceFactory.create(new SessionFactory(shareSessionProviderHolder));
    }

    @Override
    public ShareDialogViewModel create(String str, ShareFormat shareFormat, long j2) {
        // repositoryProvider.get() is called on every create, so the repository's lifetime depends
        // on how that provider is bound.
        return new ShareDialogViewModel(str, shareFormat, j2, this.factory.repositoryProvider.get());
    }
}

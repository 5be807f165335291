/*
 * Creates a GroupViewingViewModel for an id, taking the repository from the holder's provider each
 * time create is called.
 */
package app.live.viewer;

public final class ProviderFactory implements GroupViewingViewModel.Factory {
    public final ProviderHolder providerHolder;

    @Override
    public GroupViewingViewModel create(long id) {
        return new GroupViewingViewModel(id, this.providerHolder.provider.get());
    }

    public ProviderFactory(ProviderHolder providerHolder) {
        this.providerHolder = providerHolder;
    }
}

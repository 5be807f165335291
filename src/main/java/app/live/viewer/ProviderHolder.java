package app.live.viewer;

import app.data.repository.GroupViewingRepository;

/**
 * Holds the repository provider that ProviderFactory draws from.
 */
public final class ProviderHolder {
    public final o.a.a<GroupViewingRepository> provider;

    public ProviderHolder(o.a.a<GroupViewingRepository> provider) {
        this.provider = provider;
    }
}

package app.live.viewer;

import app.data.repository.UserRepository;

/**
 * Holds the UserRepository provider.
 */
public final class ProviderHolder2 {
    public final o.a.a<UserRepository> provider;

    public ProviderHolder2(o.a.a<UserRepository> provider) {
        this.provider = provider;
    }
}

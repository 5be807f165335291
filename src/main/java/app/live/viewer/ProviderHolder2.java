/*
 * Holds an injected UserRepository provider in a single final field.
 */
package app.live.viewer;

import app.data.repository.UserRepository;
import javax.inject.Provider;

public final class ProviderHolder2 {
    public final Provider<UserRepository> provider;

    public ProviderHolder2(Provider<UserRepository> provider) {
        this.provider = provider;
    }
}

/*
 * Wraps the injected GroupViewingRepository provider that ProviderFactory calls when it builds
 * view models.
 */
package app.live.viewer;

import app.data.repository.GroupViewingRepository;
import javax.inject.Provider;

public final class ProviderHolder {
    public final Provider<GroupViewingRepository> provider;

    public ProviderHolder(Provider<GroupViewingRepository> provider) {
        this.provider = provider;
    }
}

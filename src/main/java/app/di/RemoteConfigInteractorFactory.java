/*
 * Creates a new DefaultAppRepository on each get call, pairing the ApiService with the
 * ConfigSource. Both are requested from their providers on every call, ApiService first.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultAppRepository;
import app.remoteconfig.ConfigSource;
import javax.inject.Provider;

public final class RemoteConfigInteractorFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public final Provider<ConfigSource> remoteConfigProvider;

  public RemoteConfigInteractorFactory(Provider<ApiService> apiProvider,
      Provider<ConfigSource> remoteConfigProvider) {
    this.apiProvider = apiProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return new DefaultAppRepository(apiProvider.get(), remoteConfigProvider.get());
  }
}

package app.di;

import app.api.ApiService;
import app.data.repository.DefaultEpisodeRepository;
import app.remoteconfig.ConfigSource;
import javax.inject.Provider;

public final class ViewingStatusInteractorFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public final Provider<ConfigSource> remoteConfigProvider;

  public ViewingStatusInteractorFactory(Provider<ApiService> apiProvider,
      Provider<ConfigSource> remoteConfigProvider) {
    this.apiProvider = apiProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Pairs the API with the config source in a new DefaultEpisodeRepository. Each call
   * returns a separate instance.
   */
  @Override
  public Object get() {
    return new DefaultEpisodeRepository(apiProvider.get(), remoteConfigProvider.get());
  }
}

package app.di;

import app.api.ShowroomApi;
import app.data.repository.DefaultLiveGroupViewingRepository;
import app.remoteconfig.ConfigSource;
import javax.inject.Provider;

public final class ViewingStatusInteractorFactory implements Provider {
  public final Provider<ShowroomApi> apiProvider;

  public final Provider<ConfigSource> remoteConfigProvider;

  public ViewingStatusInteractorFactory(Provider<ShowroomApi> apiProvider,
      Provider<ConfigSource> remoteConfigProvider) {
    this.apiProvider = apiProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Pairs the API with the config source in a new DefaultLiveGroupViewingRepository. Each call
   * returns a separate instance.
   */
  @Override
  public Object get() {
    return new DefaultLiveGroupViewingRepository(apiProvider.get(), remoteConfigProvider.get());
  }
}

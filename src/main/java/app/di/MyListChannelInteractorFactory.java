/*
 * Creates a new DefaultChannelRepository on each get call from three providers: the ApiService,
 * the ConfigSource and the MyListChannelToggleManager. Every call queries all three providers
 * afresh, so any sharing of these dependencies comes from the providers themselves.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultChannelRepository;
import app.remoteconfig.ConfigSource;
import app.workmanager.MyListChannelToggleManager;
import javax.inject.Provider;

public final class MyListChannelInteractorFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public final Provider<ConfigSource> remoteConfigProvider;

  public final Provider<MyListChannelToggleManager> myListChannelToggleWorkManagerProvider;

  public MyListChannelInteractorFactory(Provider<ApiService> apiProvider,
      Provider<ConfigSource> remoteConfigProvider,
      Provider<MyListChannelToggleManager> myListChannelToggleWorkManagerProvider) {
    this.apiProvider = apiProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.myListChannelToggleWorkManagerProvider = myListChannelToggleWorkManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments are fetched left to right: ApiService, then ConfigSource, then the toggle manager.
    return new DefaultChannelRepository(apiProvider.get(), remoteConfigProvider.get(), myListChannelToggleWorkManagerProvider.get());
  }
}

package app.di;

import app.api.LiveInfoApi;
import app.data.repository.DefaultLiveInfoRepository;
import javax.inject.Provider;

public final class ApiOnlyInteractorFactory implements Provider {
  public final Provider<LiveInfoApi> apiProvider;

  public ApiOnlyInteractorFactory(Provider<LiveInfoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Uses LiveInfoApi rather than ShowroomApi, unlike the other repository factories here.
   */
  @Override
  public Object get() {
    return new DefaultLiveInfoRepository(apiProvider.get());
  }
}

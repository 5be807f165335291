package app.di;

import app.api.ShowroomApi;
import app.data.repository.DefaultLiveRepository;
import javax.inject.Provider;

public final class ApiInteractorFactory implements Provider {
  public final Provider<ShowroomApi> apiProvider;

  public ApiInteractorFactory(Provider<ShowroomApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * One DefaultLiveRepository per call, backed by whatever API instance the provider returns.
   */
  @Override
  public Object get() {
    return new DefaultLiveRepository(apiProvider.get());
  }
}

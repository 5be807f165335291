/*
 * Builds a new DefaultLiveInfoRepository on each get call, passing it whatever ApiService the
 * injected provider returns at that moment.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultLiveInfoRepository;
import javax.inject.Provider;

public final class ApiOnlyInteractorFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public ApiOnlyInteractorFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return new DefaultLiveInfoRepository(apiProvider.get());
  }
}

/*
 * Builds a new DefaultLiveRepository on each get call, passing it whatever ApiService the injected
 * provider returns at that moment.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultLiveRepository;
import javax.inject.Provider;

public final class ApiInteractorFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public ApiInteractorFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return new DefaultLiveRepository(apiProvider.get());
  }
}

/*
 * Builds a new DefaultHomeRepository on each get call, passing it whatever ApiService the injected
 * provider returns at that moment.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultHomeRepository;
import javax.inject.Provider;

public final class ApiBindingFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public ApiBindingFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return new DefaultHomeRepository(apiProvider.get());
  }
}

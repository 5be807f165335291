package app.di;

import app.api.ApiService;
import app.data.repository.DefaultMyPageRepository;
import javax.inject.Provider;

public final class ApiQInteractorFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public ApiQInteractorFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Returns a new DefaultMyPageRepository over the provided API on every call.
   */
  @Override
  public Object get() {
    return new DefaultMyPageRepository(apiProvider.get());
  }
}

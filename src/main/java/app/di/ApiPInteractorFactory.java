package app.di;

import app.api.ApiService;
import app.data.repository.PickRepositoryImpl;
import javax.inject.Provider;

public final class ApiPInteractorFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public ApiPInteractorFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * A new PickRepositoryImpl per call, built on the provided API instance.
   */
  @Override
  public Object get() {
    return new PickRepositoryImpl(apiProvider.get());
  }
}

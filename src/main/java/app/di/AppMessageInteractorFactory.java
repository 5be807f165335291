/*
 * Creates a new DefaultAppMessageRepository on each get call from two providers: the ApiService
 * and an AppMessageRepository. Both providers are queried on every call, so each result uses
 * whatever instances they hand out at that moment.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultAppMessageRepository;
import app.data.repository2.AppMessageRepository;
import javax.inject.Provider;

public final class AppMessageInteractorFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public final Provider<AppMessageRepository> appMessageDatabaseProvider;

  public AppMessageInteractorFactory(Provider<ApiService> apiProvider,
      Provider<AppMessageRepository> appMessageDatabaseProvider) {
    this.apiProvider = apiProvider;
    this.appMessageDatabaseProvider = appMessageDatabaseProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the ApiService is fetched before the
    // AppMessageRepository.
    return new DefaultAppMessageRepository(apiProvider.get(), appMessageDatabaseProvider.get());
  }
}

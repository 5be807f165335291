/*
 * Produces a new DefaultAccountRepository on each get call from an ApiService and an
 * UpdateNotificationManager. Both come from the stored providers, so the providers' own scoping
 * decides whether repeated calls share those dependencies.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultAccountRepository;
import app.workmanager.UpdateNotificationManager;
import javax.inject.Provider;

public final class AppMessageWorkerFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public final Provider<UpdateNotificationManager> updateNotificationWorkerManagerProvider;

  public AppMessageWorkerFactory(Provider<ApiService> apiProvider,
      Provider<UpdateNotificationManager> updateNotificationWorkerManagerProvider) {
    this.apiProvider = apiProvider;
    this.updateNotificationWorkerManagerProvider = updateNotificationWorkerManagerProvider;
  }

  @Override
  public Object get() {
    // The ApiService is fetched first, then the notification manager, in argument order.
    return new DefaultAccountRepository(apiProvider.get(), updateNotificationWorkerManagerProvider.get());
  }
}

package app.di;

import app.api.ShowroomApi;
import app.data.repository.AppRepository;
import app.workmanager.UpdateNotificationManager;
import javax.inject.Provider;

public final class AppMessageWorkerFactory implements Provider {
  public final Provider<ShowroomApi> apiProvider;

  public final Provider<UpdateNotificationManager> updateNotificationWorkerManagerProvider;

  public AppMessageWorkerFactory(Provider<ShowroomApi> apiProvider,
      Provider<UpdateNotificationManager> updateNotificationWorkerManagerProvider) {
    this.apiProvider = apiProvider;
    this.updateNotificationWorkerManagerProvider = updateNotificationWorkerManagerProvider;
  }

  /**
   * Builds an AppRepository from the API and the update-notification manager. Each call returns a
   * new repository.
   */
  @Override
  public Object get() {
    return new AppRepository(apiProvider.get(), updateNotificationWorkerManagerProvider.get());
  }
}

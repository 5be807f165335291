/*
 * Creates a new DefaultLiveGroupViewingRepository on each get call from an ApiService and an
 * UpdateGroupViewingOnlineStatusManager. Both are pulled from their providers on every call, so
 * whether repositories share these dependencies is decided by how those providers are scoped.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultLiveGroupViewingRepository;
import app.workmanager.UpdateGroupViewingOnlineStatusManager;
import javax.inject.Provider;

public final class GroupStatusInteractorFactory implements Provider {
  public final Provider<ApiService> apiProvider;

  public final Provider<UpdateGroupViewingOnlineStatusManager> updateGroupViewingOnlineStatusWorkerManagerProvider;

  public GroupStatusInteractorFactory(Provider<ApiService> apiProvider,
      Provider<UpdateGroupViewingOnlineStatusManager> updateGroupViewingOnlineStatusWorkerManagerProvider) {
    this.apiProvider = apiProvider;
    this.updateGroupViewingOnlineStatusWorkerManagerProvider = updateGroupViewingOnlineStatusWorkerManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the ApiService is obtained before the status
    // manager.
    return new DefaultLiveGroupViewingRepository(apiProvider.get(), updateGroupViewingOnlineStatusWorkerManagerProvider.get());
  }
}

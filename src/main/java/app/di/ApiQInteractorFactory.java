package app.di;

import app.api.ShowroomApi;
import app.data.repository.DefaultEpisodeRepository;
import javax.inject.Provider;

public final class ApiQInteractorFactory implements Provider {
  public final Provider<ShowroomApi> apiProvider;

  public ApiQInteractorFactory(Provider<ShowroomApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Returns a new DefaultEpisodeRepository over the provided API on every call.
   */
  @Override
  public Object get() {
    return new DefaultEpisodeRepository(apiProvider.get());
  }
}

package app.di;

import app.api.ShowroomApi;
import app.data.repository.DefaultSubscriptionRepository;
import javax.inject.Provider;

public final class ApiPInteractorFactory implements Provider {
  public final Provider<ShowroomApi> apiProvider;

  public ApiPInteractorFactory(Provider<ShowroomApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * A new DefaultSubscriptionRepository per call, built on the provided API instance.
   */
  @Override
  public Object get() {
    return new DefaultSubscriptionRepository(apiProvider.get());
  }
}

/*
 * Builds a new PickCacheSourceFactory on each get call, together with a new FileManager, both
 * built on one Application.
 */
package app.di;

import android.app.Application;
import app.feature.groupviewing.refresh.PickCacheSourceFactory;
import app.common2.FileManager;
import javax.inject.Provider;

public final class ListenerHolderFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public ListenerHolderFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // Fetched once, so the factory and its FileManager receive the same Application object.
    Application application = applicationProvider.get();
    return new PickCacheSourceFactory(application, new FileManager(application));
  }
}

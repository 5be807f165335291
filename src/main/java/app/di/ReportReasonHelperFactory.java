/*
 * Builds a new EpisodeCacheSourceFactory on each get call, together with a new FileManager, both
 * built on one Application.
 */
package app.di;

import android.app.Application;
import app.common2.FileManager;
import app.feature.groupviewing.refresh.EpisodeCacheSourceFactory;
import javax.inject.Provider;

public final class ReportReasonHelperFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public ReportReasonHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // Fetched once, so the factory and its FileManager receive the same Application object.
    Application application = applicationProvider.get();
    return new EpisodeCacheSourceFactory(application, new FileManager(application));
  }
}

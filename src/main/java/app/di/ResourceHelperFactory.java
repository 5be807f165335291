/*
 * Creates a new FileManager on each get call, passing it the Application that applicationProvider
 * returns at that call.
 */
package app.di;

import android.app.Application;
import app.common2.FileManager;
import javax.inject.Provider;

public final class ResourceHelperFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public ResourceHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new FileManager(applicationProvider.get());
  }
}

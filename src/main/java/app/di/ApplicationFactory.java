/*
 * Returns the Application from the wrapped provider unchanged, so get yields exactly what
 * applicationProvider.get() returns.
 */
package app.di;

import android.app.Application;
import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public ApplicationFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return applicationProvider.get();
  }
}

/*
 * Returns the Resources of the Application: each get call asks applicationProvider for the
 * Application, then calls getResources on it.
 */
package app.di;

import android.app.Application;
import javax.inject.Provider;

public final class ResourcesFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public ResourcesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return applicationProvider.get().getResources();
  }
}

/*
 * Creates a new LivePlayer on each get call, passing it the Application that applicationProvider
 * returns at that call.
 */
package app.di;

import android.app.Application;
import app.feature.groupviewing.refresh.LivePlayer;
import javax.inject.Provider;

public final class ProviderSFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public ProviderSFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new LivePlayer(applicationProvider.get());
  }
}

/*
 * Creates a new LiveStreamSourceFactory on each get call, passing it the Application that
 * applicationProvider returns at that call.
 */
package app.di;

import android.app.Application;
import app.feature.groupviewing.refresh.LiveStreamSourceFactory;
import javax.inject.Provider;

public final class ListenerFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public ListenerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new LiveStreamSourceFactory(applicationProvider.get());
  }
}

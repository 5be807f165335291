/*
 * Creates a new MyListChannelToggleManager on each get call, passing it the Application that
 * applicationProvider returns at that call.
 */
package app.di;

import android.app.Application;
import app.workmanager.MyListChannelToggleManager;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public NotificationManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new MyListChannelToggleManager(applicationProvider.get());
  }
}

/*
 * Creates a new UpdateNotificationManager on each get call, passing it the Application that
 * applicationProvider returns at that call.
 */
package app.di;

import android.app.Application;
import app.workmanager.UpdateNotificationManager;
import javax.inject.Provider;

public final class UpdateNotificationManagerFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public UpdateNotificationManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new UpdateNotificationManager(applicationProvider.get());
  }
}

/*
 * Creates a new UpdateGroupViewingOnlineStatusManager on each get call, passing it the Application
 * that applicationProvider returns at that call.
 */
package app.di;

import android.app.Application;
import app.workmanager.UpdateGroupViewingOnlineStatusManager;
import javax.inject.Provider;

public final class GroupStatusManagerFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public GroupStatusManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new UpdateGroupViewingOnlineStatusManager(applicationProvider.get());
  }
}

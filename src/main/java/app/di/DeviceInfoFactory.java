/*
 * Creates a new PushTokenRegisterManager on each get call, built with the Application that
 * applicationProvider returns at that call.
 */
package app.di;

import android.app.Application;
import app.workmanager.PushTokenRegisterManager;
import javax.inject.Provider;

public final class DeviceInfoFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public DeviceInfoFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new PushTokenRegisterManager(applicationProvider.get());
  }
}

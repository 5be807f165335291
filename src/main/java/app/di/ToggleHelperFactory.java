/*
 * Builds a new PickPreviewPlayer on each get call, together with a new FileManager, both built on
 * one Application.
 */
package app.di;

import android.app.Application;
import app.feature.groupviewing.refresh.PickPreviewPlayer;
import app.common2.FileManager;
import javax.inject.Provider;

public final class ToggleHelperFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public ToggleHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // Fetched once, so the player and its FileManager receive the same Application object.
    Application application = applicationProvider.get();
    return new PickPreviewPlayer(application, new FileManager(application));
  }
}

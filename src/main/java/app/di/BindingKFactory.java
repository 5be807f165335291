/*
 * Each get call creates a new EpisodeMenuInjector as an inner object whose enclosing instance is
 * the stored EpisodeViewerSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingKFactory implements Provider {
  public final AppComponent2.EpisodeViewerSubcomponent subcomponent;

  public BindingKFactory(AppComponent2.EpisodeViewerSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new EpisodeMenuInjector();
  }
}

/*
 * Each get call creates a new EpisodeStateInjector as an inner object whose enclosing instance is
 * the stored EpisodeViewerSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingIFactory implements Provider {
  public final AppComponent2.EpisodeViewerSubcomponent subcomponent;

  public BindingIFactory(AppComponent2.EpisodeViewerSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new EpisodeStateInjector();
  }
}

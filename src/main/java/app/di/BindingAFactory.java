/*
 * Each get call creates a new EpisodeInjector as an inner object whose enclosing instance is the
 * stored EpisodeViewerSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingAFactory implements Provider {
  public final AppComponent2.EpisodeViewerSubcomponent subcomponent;

  public BindingAFactory(AppComponent2.EpisodeViewerSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new EpisodeInjector();
  }
}

/*
 * Each get call creates a new EpisodeFragmentInjector as an inner object whose enclosing instance
 * is the stored EpisodeViewerFragmentSubcomponent of EpisodeViewerSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class NestedBindingFactory implements Provider {
  public final AppComponent2.EpisodeViewerSubcomponent.EpisodeViewerFragmentSubcomponent subcomponent;

  public NestedBindingFactory(
      AppComponent2.EpisodeViewerSubcomponent.EpisodeViewerFragmentSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new EpisodeFragmentInjector();
  }
}

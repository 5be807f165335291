/*
 * Each get call creates a new LiveFeatureInjector as an inner object whose enclosing instance is
 * the stored LiveViewerSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingDEFactory implements Provider {
  public final AppComponent2.LiveViewerSubcomponent subcomponent;

  public BindingDEFactory(AppComponent2.LiveViewerSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new LiveFeatureInjector();
  }
}

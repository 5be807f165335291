/*
 * Each get call creates a new HomeFeatureInjector as an inner object whose enclosing instance is
 * the stored HomeSubcomponent of MainSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingLFactory implements Provider {
  public final AppComponent2.MainSubcomponent.HomeSubcomponent subcomponent;

  public BindingLFactory(AppComponent2.MainSubcomponent.HomeSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new HomeFeatureInjector();
  }
}

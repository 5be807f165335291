/*
 * Each get call creates a new HomeInjector as an inner object whose enclosing instance is the
 * stored HomeSubcomponent of MainSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingCFactory implements Provider {
  public final AppComponent2.MainSubcomponent.HomeSubcomponent subcomponent;

  public BindingCFactory(AppComponent2.MainSubcomponent.HomeSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new HomeInjector();
  }
}

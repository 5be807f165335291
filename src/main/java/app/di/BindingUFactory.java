/*
 * Each get call creates a new MainStateInjector as an inner object whose enclosing instance is the
 * stored MainSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingUFactory implements Provider {
  public final AppComponent2.MainSubcomponent subcomponent;

  public BindingUFactory(AppComponent2.MainSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new MainStateInjector();
  }
}

/*
 * Each get call creates a new MainInjector as an inner object whose enclosing instance is the
 * stored MainSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingA0Factory implements Provider {
  public final AppComponent2.MainSubcomponent subcomponent;

  public BindingA0Factory(AppComponent2.MainSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new MainInjector();
  }
}

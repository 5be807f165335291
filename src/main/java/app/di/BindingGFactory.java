/*
 * Each get call creates a new MainGroupInjector as an inner object whose enclosing instance is the
 * stored MainSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingGFactory implements Provider {
  public final AppComponent2.MainSubcomponent subcomponent;

  public BindingGFactory(AppComponent2.MainSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new MainGroupInjector();
  }
}

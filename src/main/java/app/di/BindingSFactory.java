/*
 * Each get call creates a new MainListInjector as an inner object whose enclosing instance is the
 * stored MainSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingSFactory implements Provider {
  public final AppComponent2.MainSubcomponent subcomponent;

  public BindingSFactory(AppComponent2.MainSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new MainListInjector();
  }
}

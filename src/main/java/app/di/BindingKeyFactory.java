/*
 * Each get call creates a new MainFragmentInjector as an inner object whose enclosing instance is
 * the stored MainSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingKeyFactory implements Provider {
  public final AppComponent2.MainSubcomponent subcomponent;

  public BindingKeyFactory(AppComponent2.MainSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new MainFragmentInjector();
  }
}

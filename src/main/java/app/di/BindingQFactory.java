/*
 * Each get call creates a new MainMenuInjector as an inner object whose enclosing instance is the
 * stored MainSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingQFactory implements Provider {
  public final AppComponent2.MainSubcomponent subcomponent;

  public BindingQFactory(AppComponent2.MainSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new MainMenuInjector();
  }
}

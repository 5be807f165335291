/*
 * Each get call creates a new LiveStateInjector as an inner object whose enclosing instance is the
 * stored LiveViewerSubcomponent.
 */
package app.di;

import javax.inject.Provider;

public class BindingDUFactory implements Provider {
  public final AppComponent2.LiveViewerSubcomponent subcomponent;

  public BindingDUFactory(AppComponent2.LiveViewerSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new LiveStateInjector();
  }
}

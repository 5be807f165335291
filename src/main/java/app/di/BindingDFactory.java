package app.di;

import javax.inject.Provider;

public class BindingDFactory implements Provider {
  public final AppComponent2.LiveViewerSubcomponent subcomponent;

  public BindingDFactory(AppComponent2.LiveViewerSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call creates a new JaltaTraViewModel bound to this subcomponent instance.
   */
  @Override
  public Object get() {
    return subcomponent.new JaltaTraViewModel();
  }
}

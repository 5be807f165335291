/*
 * Each get call returns a new MainSubcomponentFactory tied to the held AppComponent2; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class MainSubcomponentFactoryProvider implements Provider {

    public final AppComponent2 component;

    public MainSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MainSubcomponentFactory();
    }
}

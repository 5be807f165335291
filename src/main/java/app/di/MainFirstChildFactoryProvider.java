/*
 * Each get call returns a new FirstChildFactory bound to the held MainSubcomponent; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class MainFirstChildFactoryProvider implements Provider {

    public final AppComponent2.MainSubcomponent component;

    public MainFirstChildFactoryProvider(AppComponent2.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FirstChildFactory();
    }
}

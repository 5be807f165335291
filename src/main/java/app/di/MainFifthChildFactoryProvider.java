/*
 * Each get call returns a new FifthChildFactory bound to the held MainSubcomponent; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class MainFifthChildFactoryProvider implements Provider {

    public final AppComponent2.MainSubcomponent component;

    public MainFifthChildFactoryProvider(AppComponent2.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FifthChildFactory();
    }
}

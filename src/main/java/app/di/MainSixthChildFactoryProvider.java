/*
 * Each get call returns a new SixthChildFactory bound to the held MainSubcomponent; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class MainSixthChildFactoryProvider implements Provider {

    public final AppComponent2.MainSubcomponent component;

    public MainSixthChildFactoryProvider(AppComponent2.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SixthChildFactory();
    }
}

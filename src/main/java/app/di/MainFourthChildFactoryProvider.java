/*
 * Each get call returns a new FourthChildFactory bound to the held MainSubcomponent; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class MainFourthChildFactoryProvider implements Provider {

    public final AppComponent2.MainSubcomponent component;

    public MainFourthChildFactoryProvider(AppComponent2.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FourthChildFactory();
    }
}

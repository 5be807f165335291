/*
 * Each get call returns a new SecondChildFactory bound to the held MainSubcomponent; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class MainSecondChildFactoryProvider implements Provider {

    public final AppComponent2.MainSubcomponent component;

    public MainSecondChildFactoryProvider(AppComponent2.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SecondChildFactory();
    }
}

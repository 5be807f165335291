/*
 * Each get call returns a new ThirdChildFactory bound to the held MainSubcomponent; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class MainThirdChildFactoryProvider implements Provider {

    public final AppComponent2.MainSubcomponent component;

    public MainThirdChildFactoryProvider(AppComponent2.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ThirdChildFactory();
    }
}

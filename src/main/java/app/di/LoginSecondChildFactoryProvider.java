/*
 * Each get call returns a new SecondChildFactory bound to the held LoginSubcomponent; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class LoginSecondChildFactoryProvider implements Provider {

    public final AppComponent2.LoginSubcomponent component;

    public LoginSecondChildFactoryProvider(AppComponent2.LoginSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SecondChildFactory();
    }
}

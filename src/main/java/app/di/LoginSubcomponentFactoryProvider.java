/*
 * Each get call returns a new LoginSubcomponentFactory tied to the held AppComponent2; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class LoginSubcomponentFactoryProvider implements Provider {

    public final AppComponent2 component;

    public LoginSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LoginSubcomponentFactory();
    }
}

/*
 * Each get call returns a new FirstChildFactory bound to the held LoginSubcomponent; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class LoginFirstChildFactoryProvider implements Provider {

    public final AppComponent2.LoginSubcomponent component;

    public LoginFirstChildFactoryProvider(AppComponent2.LoginSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FirstChildFactory();
    }
}

/*
 * Each get call returns a new ChildFactory bound to the held JaltaTraSubcomponent; no instance is
 * kept between calls.
 */
package app.di;

import javax.inject.Provider;

public class JaltaTraChildFactoryProvider implements Provider {

    public final AppComponent2.JaltaTraSubcomponent component;

    public JaltaTraChildFactoryProvider(AppComponent2.JaltaTraSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ChildFactory();
    }
}

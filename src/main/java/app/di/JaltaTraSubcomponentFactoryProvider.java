package app.di;

import javax.inject.Provider;

/**
 * Each get returns a new JaltaTraSubcomponentFactory tied to this component; nothing is cached.
 */
public class JaltaTraSubcomponentFactoryProvider implements Provider {

    public final AppComponent2 component;

    public JaltaTraSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new JaltaTraSubcomponentFactory();
    }
}

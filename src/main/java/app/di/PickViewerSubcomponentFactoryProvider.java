/*
 * Each get call returns a new PickViewerSubcomponentFactory tied to the held AppComponent2; no
 * instance is reused.
 */
package app.di;

import javax.inject.Provider;

public class PickViewerSubcomponentFactoryProvider implements Provider {

    public final AppComponent2 component;

    public PickViewerSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new PickViewerSubcomponentFactory();
    }
}

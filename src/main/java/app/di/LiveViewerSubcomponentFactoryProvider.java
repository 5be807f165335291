/*
 * Each get call returns a new LiveViewerSubcomponentFactory tied to the held AppComponent2; no
 * instance is reused.
 */
package app.di;

import javax.inject.Provider;

public class LiveViewerSubcomponentFactoryProvider implements Provider {

    public final AppComponent2 component;

    public LiveViewerSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LiveViewerSubcomponentFactory();
    }
}

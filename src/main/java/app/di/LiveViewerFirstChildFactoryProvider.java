package app.di;

import javax.inject.Provider;

/**
 * Each get call returns a new FirstChildFactory inner instance of the held LiveViewerSubcomponent;
 * nothing is cached here.
 */
public class LiveViewerFirstChildFactoryProvider implements Provider {

    public final AppComponent2.LiveViewerSubcomponent component;

    public LiveViewerFirstChildFactoryProvider(AppComponent2.LiveViewerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FirstChildFactory();
    }
}

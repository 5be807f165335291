/*
 * Each get call returns a new SecondChildFactory inner instance of the held
 * LiveViewerSubcomponent; nothing is cached here.
 */
package app.di;

import javax.inject.Provider;

public class LiveViewerSecondChildFactoryProvider implements Provider {

    public final AppComponent2.LiveViewerSubcomponent component;

    public LiveViewerSecondChildFactoryProvider(AppComponent2.LiveViewerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SecondChildFactory();
    }
}

package app.di;

import javax.inject.Provider;

/**
 * Each get call creates a new ChildFactory as an inner object of the held
 * LiveViewerFragmentSubcomponent, which is nested inside LiveViewerSubcomponent; nothing is
 * cached.
 */
public class LiveViewerFragmentChildFactoryProvider implements Provider {

    public final AppComponent2.LiveViewerSubcomponent.LiveViewerFragmentSubcomponent component;

    public LiveViewerFragmentChildFactoryProvider(AppComponent2.LiveViewerSubcomponent.LiveViewerFragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ChildFactory();
    }
}

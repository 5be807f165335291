/*
 * Each get call returns a new EpisodeViewerSubcomponentFactory tied to the held AppComponent2;
 * nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class EpisodeViewerSubcomponentFactoryProvider implements Provider {

    public final AppComponent2 component;

    public EpisodeViewerSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new EpisodeViewerSubcomponentFactory();
    }
}

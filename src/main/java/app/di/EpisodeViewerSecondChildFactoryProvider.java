/*
 * Each get call creates a fresh SecondChildFactory as an inner object of the held
 * EpisodeViewerSubcomponent; no instance is reused.
 */
package app.di;

import javax.inject.Provider;

public class EpisodeViewerSecondChildFactoryProvider implements Provider {

    public final AppComponent2.EpisodeViewerSubcomponent component;

    public EpisodeViewerSecondChildFactoryProvider(AppComponent2.EpisodeViewerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SecondChildFactory();
    }
}
